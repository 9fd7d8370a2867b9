/*
 * Parses the reply to a translation submission into HomeFragment fields and then signals
 * HomeHandler. On code "0" it sets uploadStatus and uploadMessage, plus transId for status "0" or
 * orderId for status "2", and then sends message 0. A non-zero code sends message 6 with the
 * server text, malformed JSON sends 1 and a network failure sends 2.
 */
package com.torterex.enterprise.fragment;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class TransStatusCallback extends StringCallback {
	final HomeFragment homeFragment;
	TransStatusCallback(HomeFragment homeFragment){
		this.homeFragment=homeFragment;
	}
	@Override
	public void onError(Call call, Exception e, int id) {
		e.printStackTrace();
		homeFragment.fragmentHandler.sendEmptyMessage(2);
	}

	@Override
	public void onResponse(String response, int id) {
		parseTransStatus(response, id);
	}

	public void parseTransStatus(String data, int id) {
		try {
			// A null body sends no message at all, so the loading dialog closed by message 0 stays
			// open.
			if (null != data) {
				JSONObject jsonObj = new JSONObject(data);
				String code = jsonObj.getString("code");
				String msg = jsonObj.getString("msg");

				if ("0".equals(code)) {
					
				JSONObject resultObj=jsonObj.getJSONObject("data");
					homeFragment.uploadStatus = resultObj.getString("status");
					homeFragment.uploadMessage = resultObj.getString("msg");
					// orderId is reset to -1 first, so an order from an earlier reply is not
					// reused when this status is not "2".
					homeFragment.orderId = -1;
					if (homeFragment.uploadStatus.equals("0")) {
						JSONObject dataObj=resultObj.getJSONObject("data");
						homeFragment.transId=dataObj.getInt("id");
					} else if (homeFragment.uploadStatus.equals("2")) {
						JSONObject dataObj=resultObj.getJSONObject("data");
						homeFragment.orderId = dataObj.getInt("oid");
					}
					homeFragment.fragmentHandler.sendEmptyMessage(0);
				} else {
					Message msgs = new Message();
					msgs.what = 6;
					msgs.obj = msg;
					homeFragment.fragmentHandler.sendMessage(msgs);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			homeFragment.fragmentHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public void inProgress(float progress, long total, int id) {
	}
}

/*
 * Reads a status check response and, when code is "0", asks HomeFragment to show its update dialog
 * for status 2 or 3. Status 1, other codes, network errors and malformed JSON produce no visible
 * effect.
 */
package com.torterex.enterprise.fragment;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

 class HomeStatusCallback extends StringCallback {
	final HomeFragment homeFragment;
	HomeStatusCallback(HomeFragment homeFragment){
		this.homeFragment=homeFragment;
	}
	@Override
	public void onError(Call call, Exception e, int id) {
	}

	@Override
	public void onResponse(String response, int id) {
		parseStatus(response, id);
	}

	public void parseStatus(String data, int id) {
		try {
			JSONObject jsonObj = new JSONObject(data);
			String code = jsonObj.getString("code");

			if ("0".equals(code)) {
				JSONObject jsonData = jsonObj.getJSONObject("data");
				// getInt throws if status is missing, and the catch below only logs that.
				int status = jsonData.getInt("status");
				if (status == 1) {

				} else if (status == 2 || status == 3) {
					homeFragment.showUpdateDialog(status);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

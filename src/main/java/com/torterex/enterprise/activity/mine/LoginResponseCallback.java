/*
 * Turns the login reply into a numbered message for the activity's handler. With top-level code
 * "0", msg and user are read from the data object. Status "0" then parses the user, sets the
 * Identification preference and sends 2. Status "-1" sends 1 when msg contains 该手机号未注册, or 3
 * otherwise. Any other code copies the top-level msg into activity.message and sends 9. Invalid
 * JSON and network errors both send 4.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Message;

import com.torterex.enterprise.utils.LogHelper;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.UserParser;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseCallback extends StringCallback {
	private String status;
	final GesturesLoginActivity activity ;
	private String code;

	LoginResponseCallback(GesturesLoginActivity target) {
		this.activity = target;
	}

	public void parseResponse(String response, int id) {
		try {
			JSONObject json = new JSONObject(response);
			LogHelper.logError("tom+++" + response);
			String user = "";
			// Cleared before parsing, so when no msg is present the handler's toast for 3 or 9
			// shows an empty string instead of an earlier reply's text.
			this.activity.message = "" ;
			Message msg = new Message();


			if (json.has("code")) {
				code = json.getString("code");
				if("0".equals(code)){
					// With code "0" but no data object, or with a status other than "0" or "-1",
					// no message is sent at all.
					if (json.has("data")) {
						JSONObject data = json.getJSONObject("data");
						if (data.has("msg")) {
							this.activity.message = data.getString("msg");
						}
						if (data.has("user")) {
							user = data.getString("user");
						}

						if (data.has("status")) {
							status = data.getString("status");
						}
						//登陆成功
						if ("0".equals(status)) {
							this.activity.user = UserParser.parseUser(user,this.activity.context);
							PreferencesUtil.putBoolean(this.activity.context, "Identification", true);
							msg.what = 2;
							activity.handler.sendMessage(msg);

						} else if ("-1".equals(status)) {
							// This is a substring match, so any msg that contains the phrase sends
							// 1. Every other "-1" reply goes to 3, which toasts msg.
							if (this.activity.message.contains("该手机号未注册")) {
								msg.what = 1;
								activity.handler.sendMessage(msg);
							} else {
								msg.what = 3;
								activity.handler.sendMessage(msg);
							}
						}

					}

				}else{
					//登陆失败
					if(json.has("msg")){
						// A non-"0" code sends 9 only when msg exists; without msg nothing is
						// sent.
						this.activity.message = json.getString("msg");
						activity.handler.sendEmptyMessage(9);
					}
				}


			}



		} catch (JSONException e) {
			// A body that is not valid JSON is shown as the code 4 network message.
			e.printStackTrace();
			activity.handler.sendEmptyMessage(4);
		}
	}


	@Override
	public void onError(Call call, Exception e, int id) {
		activity.handler.sendEmptyMessage(4);
	}

	@Override
	public void onResponse(String response,int id) {
		parseResponse(response,id);
	}
}

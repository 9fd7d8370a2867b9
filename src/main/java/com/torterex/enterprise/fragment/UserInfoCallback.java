/*
 * Merges the user-info response into HomeFragment.userBean field by field. When a user section is
 * present, it sends message 3 so that HomeHandler saves the profile to preferences and DataCache.
 * Keys missing from the response leave the matching userBean values untouched, so the bean keeps
 * data from earlier loads. A non-zero code sends message 6 with the server text, which may lead
 * back to login, and a network failure sends 1.
 */
package com.torterex.enterprise.fragment;

import android.os.Message;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends StringCallback {
	final HomeFragment homeFragment;
	UserInfoCallback(HomeFragment homeFragment){
		this.homeFragment=homeFragment;
	}
	@Override
	public void onError(Call call, Exception e, int id) {
		homeFragment.fragmentHandler.sendEmptyMessage(1);
	}

	@Override
	public void onResponse(String response, int id) {
		parseUserInfo(response, id);
	}

	public void parseUserInfo(String data, int id) {
		try {
			JSONObject jsonObj = new JSONObject(data);
			String code = jsonObj.getString("code");
			String msg = jsonObj.getString("msg");

			if ("0".equals(code)) {
				JSONObject jsonData = jsonObj.getJSONObject("data");
				// The userIdentify block is optional, and its values alone never trigger message
				// 3; without a user block, they change the bean in memory but are not saved.
				if (jsonData.has("userIdentify")) {
					JSONObject jsonObject = jsonData.getJSONObject("userIdentify");
					if (jsonObject.has("couponCount")) {
						// Counts such as couponCount are read as strings, while empiric and
						// similar fields use getInt, which accepts numeric text but throws on
						// anything else and stops the rest of the parse.
						homeFragment.userBean.setCouponCount(jsonObject.getString("couponCount"));
					}
					if (jsonObject.has("empiric")) {
						homeFragment.userBean.setEmpiric(jsonObject.getInt("empiric"));
					}
					if (jsonObject.has("diffrenceCount")) {
						homeFragment.userBean.setDiffrenceCount(jsonObject.getInt("diffrenceCount"));
					}
					if (jsonObject.has("empiricFuture")) {
						homeFragment.userBean.setEmpiricFuture(jsonObject.getInt("empiricFuture"));
					}
					if (jsonObject.has("vipLevel")) {
						homeFragment.userBean.setVipLevel(jsonObject.getString("vipLevel"));
					}
					if (jsonObject.has("vipIdentify")) {
						homeFragment.userBean.setVipIdentify(jsonObject.getString("vipIdentify"));
					}
					if (jsonObject.has("vipLevelIdentifyFuture")) {
						homeFragment.userBean.setVipLevelIdentifyFuture(jsonObject.getString("vipLevelIdentifyFuture"));
					}
					if (jsonObject.has("redPaperCount")) {
						homeFragment.userBean.setRedPaperCount(jsonObject.getString("redPaperCount"));
					}
					if (jsonObject.has("upgradeBoxStatus")) {
						homeFragment.userBean.setUpgradeBoxStatus(jsonObject.getInt("upgradeBoxStatus"));
					}
					if (jsonObject.has("shareStatus")) {
						homeFragment.userBean.setShareStatus(jsonObject.getInt("shareStatus"));
					}
				}
				if (jsonData.has("user")) {
					JSONObject jsonObject = jsonData.getJSONObject("user");
					if (jsonObject.has("phone")) {
						homeFragment.userBean.setPhone(jsonObject.getString("phone"));
					}
					if (jsonObject.has("score")) {
						homeFragment.userBean.setScore(jsonObject.getString("score"));
					}
					if (jsonObject.has("username")) {
						homeFragment.userBean.setUsername(jsonObject.getString("username"));
					}
					if (jsonObject.has("nickname")) {
						homeFragment.userBean.setNickname(jsonObject.getString("nickname"));
					}
					if (jsonObject.has("head_img")) {
						homeFragment.userBean.setHead_img(jsonObject.getString("head_img"));
					}
					if (jsonObject.has("invite_code")) {
						homeFragment.userBean.setInviteCode(jsonObject.getString("invite_code"));
					}

					if (jsonObject.has("companyAdminPhone")) {
						homeFragment.userBean.setCompanyAdminPhone(jsonObject.getString("companyAdminPhone"));
					}
					if (jsonObject.has("companyName")) {
						homeFragment.userBean.setCompanyName(jsonObject.getString("companyName"));
					}
					if (jsonObject.has("companyPhone")) {
						homeFragment.userBean.setCompanyPhone(jsonObject.getString("companyPhone"));
					}
					if (jsonObject.has("companyHeadpath")) {
						homeFragment.userBean.setCompanyHeadpath(jsonObject.getString("companyHeadpath"));
					}

					// Sent only inside the user block, after all of its fields are copied, so that
					// HomeHandler serializes a complete bean.
					homeFragment.fragmentHandler.sendEmptyMessage(3);
				}
			} else {
				Message msgs = new Message();
				msgs.what = 6;
				msgs.obj = msg;
				homeFragment.fragmentHandler.sendMessage(msgs);
			}
		} catch (JSONException e) {
			// A parse error is only logged: no message is sent, and any fields already written to
			// userBean keep their new values.
			e.printStackTrace();
		}

	}
}

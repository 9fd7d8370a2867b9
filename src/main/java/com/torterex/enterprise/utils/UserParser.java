/*
 * Parses a login response into a UserBean and checks phone numbers. parseUser copies each of seven
 * known keys found in the JSON into the bean. It then saves the bean as Gson JSON in preferences
 * and caches it in DataCache under AppConstants.userKeyName. isValidPhone accepts an 11-digit
 * mobile pattern or a landline with an area code.
 */
package com.torterex.enterprise.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.bean.UserBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class UserParser
 *
 * @description: 登录解析类 包含手机号码格式判断 和 传参的解析
 */
public class UserParser {

	static Dialog loadingDialog = null;
	public static UserBean parseUser(String jsonString, Context mContext) {

		Gson gson = new Gson();
		UserBean user = new UserBean();
		// If parsing or a lookup throws, the trace is printed and the partly filled bean is
		// returned without being saved or cached.
		try {
			JSONObject jsonObj = new JSONObject(jsonString);

			// Keys that are absent leave the bean's default values.
			if (jsonObj.has("id")) {
				user.setId(jsonObj.getString("id"));
			}
			if (jsonObj.has("phone")) {
				user.setPhone(jsonObj.getString("phone"));
			}
			if (jsonObj.has("score")) {
				user.setScore(jsonObj.getString("score"));
			}
			if (jsonObj.has("username")) {
				user.setUsername(jsonObj.getString("username"));
			}
			if (jsonObj.has("nickname")) {
				user.setNickname(jsonObj.getString("nickname"));
			}
			if (jsonObj.has("head_img")) {
				user.setHead_img(jsonObj.getString("head_img"));
			}
			if (jsonObj.has("ticket")) {
				user.setTicket(jsonObj.getString("ticket"));
			}
            PreferencesUtil.putString(mContext, "SharedPreferences_user", gson.toJson(user));
			DataCache.getInstance().setValue(AppConstants.userKeyName, user);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return user;
	}

	/**
	 *
	 *<pre>
	 *验证手机号码
	 *</pre>
	 */
	public static boolean isValidPhone( String phone ) {

		// Null or empty input returns false.
		if ( TextUtils.isEmpty( phone ) ) {
			return false;
		} else {
			// For example, 13812345678 matches: a 1, then one of 3, 5, 6, 7, 8 or 9, then nine
			// more digits.
			boolean isMobile = phone.matches( "[1][356789]\\d{9}" );
			if ( !isMobile ) {
				// For example, 010-12345678 passes: a 0, two or three digits, a hyphen, then seven
				// or eight digits.
				Pattern p = Pattern.compile( "0\\d{2,3}-\\d{7,8}" );
				Matcher matcher = p.matcher( phone );
				return matcher.matches();
			}
			return isMobile;
		}
	}


}

/*
 * Parses the login response and reports the outcome by posting what-codes to LoginActivity's
 * handler. It posts 2 for a successful login, 1 when the message says the phone number is not
 * registered, 3 for other rejected logins, 9 for a non-zero code that carries a msg, and 4 on a
 * parse or network failure. On success it first stores the parsed user on the activity and saves
 * the phone, an MD5 of the password and the Identification flag in preferences, so the handler
 * sees them already in place.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Message;

import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.Md5Util;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.UserParser;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback extends StringCallback {

    /**
     * This is a field, so it is not reset between responses; it is only overwritten when data
     * carries a status key.
     */
    private String status;
    private String code;

    final LoginActivity activity;

    LoginCallback(LoginActivity activity){
        this.activity = activity;
    }

    public void handleResponse(String response, int id){
        JSONObject object;
        try {
            object = new JSONObject(response);
            // Cleared first so the handler never shows text left over from an earlier attempt.
            activity.message = "";
            Message message = new Message();
            String user = "";
            if (object.has("code")) {
                code = object.getString("code");
                if ("0".equals(code)) {
                    if (object.has("data")) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        if (jsonObject.has("msg")) {
                            activity.message = jsonObject.getString("msg");
                        }
                        if (jsonObject.has("user")) {
                            user = jsonObject.getString("user");
                        }
                        if (jsonObject.has("status")) {
                            status = jsonObject.getString("status");
                        }
                        // A status other than 0 or -1, or a code of 0 with no data object, posts
                        // no message at all.
                        if ("0".equals(status)) {
                            activity.loggedUser = UserParser.parseUser(user, activity.context);
                            // Credentials are saved only when both phone and password are set; the
                            // Identification flag is set either way.
                            if (activity.phone != null && activity.password != null) {
                                // 存储本地
                                PreferencesUtil.putString(activity.context, AppConstants.loginUserNameKey, activity.phone);
                                PreferencesUtil.putString(activity.context, AppConstants.loginPasswordKey, Md5Util.md5(activity.password));
                            }
                            PreferencesUtil.putBoolean(activity.context, "Identification", true);
                            message.what = 2;
                            activity.handler.sendMessage(message);
                        } else if ("-1".equals(status)) {
                            // The not-registered case is picked by matching text inside the
                            // server's msg, not by a separate status value.
                            if (activity.message.contains("该手机号未注册")) {
                                message.what = 1;
                                activity.handler.sendMessage(message);
                            } else {
                                message.what = 3;
                                activity.handler.sendMessage(message);
                            }
                        }
                    }
                } else {
                    // A non-zero code without a msg key posts nothing.
                    if (object.has("msg")) {
                        activity.message = object.getString("msg");
                        activity.handler.sendEmptyMessage(9);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is reported with the same code 4 as a transport failure, so the
            // activity cannot tell the two apart.
            activity.handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {

        activity.handler.sendEmptyMessage(4);
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response,id);
    }

}

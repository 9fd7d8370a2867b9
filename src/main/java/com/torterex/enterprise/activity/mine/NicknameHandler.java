/*
 * Applies a nickname-change outcome on the handler's looper. On success it updates the activity's
 * user, saves it as JSON under SharedPreferences_user, publishes it to DataCache, returns result
 * 22 and finishes. On failure it shows a toast and closes the loading dialog. On code 7 it shows
 * the server text and, for the expired-login text, clears the Identification flag and opens login.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.DialogUtil;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class NicknameHandler extends Handler {

    final NicknameActivity activity;

    NicknameHandler(NicknameActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                ToastUtil.show(activity.context, "呢称修改成功");
                DialogUtil.dismissLoadingDialog();
                // The new nickname is taken from activity.nicknameText, so that field must still
                // hold the submitted value when the reply arrives.
                activity.user.setNickname(activity.nicknameText);
                Gson gson = new Gson();
                PreferencesUtil.putString(activity.context, "SharedPreferences_user", gson.toJson(activity.user));
                DataCache.getInstance().setValue(AppConstants.userKeyName, activity.user);
                activity.setResult(22);
                activity.finish();
                break;
            case 1:
                ToastUtil.show(activity.context, "修改失败，请稍后再试");
                DialogUtil.dismissLoadingDialog();
                break;
            case 7:
                String message = (String) msg.obj;
                ToastUtil.show(activity.context, message);
                DialogUtil.dismissLoadingDialog();
                if ("登录过期,请重新登录".equals(message)){
                    PreferencesUtil.putBoolean(activity.context, "Identification", false);
                    activity.startLogin();
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}

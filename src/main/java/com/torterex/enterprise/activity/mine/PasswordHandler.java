/*
 * Finishes a password change on the UI side. It first hides any loading dialog that is showing.
 * Then code 2 shows the server's result text and closes the screen, code 4 shows a network error,
 * and code 7 shows the server text and sends an expired login back to the login screen.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.Md5Util;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class PasswordHandler extends Handler {
    final PasswordActivity activity;

    PasswordHandler(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.hide();
        }
        switch (msg.what) {
            case 2:
                // Only the exact success text updates the stored hash, under the same key and MD5
                // form that LoginCallback writes at login.
                if ("修改成功".equals(activity.resultMessage)) {
                    PreferencesUtil.putString(activity.context, AppConstants.loginPasswordKey, Md5Util.md5(activity.newPassword));
                }
                ToastUtil.show(activity.context, activity.resultMessage);
                activity.loadingDialog.dismiss();
                activity.finish();
                break;
            case 4:
                ToastUtil.show(activity.context, "网络异常，请稍后再试");
                break;
            case 7:
                String message = (String) msg.obj;
                ToastUtil.show(activity.context, message);
                if ("登录过期,请重新登录".equals(message)) {
                    PreferencesUtil.putBoolean(activity.context, "Identification", false);
                    activity.startLogin();
                }
                break;
            default:
                break;
        }
    }
}

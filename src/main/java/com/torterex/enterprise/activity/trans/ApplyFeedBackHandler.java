/*
 * Turns message codes from background work into UI actions on ApplyFeedBackActivity. Code 0 shows
 * the feedback dialog, 1 and 2 show fixed toasts, and 7 toasts the String in obj. Any other code
 * is ignored.
 */
package com.torterex.enterprise.activity.trans;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.utils.DialogHelper;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class ApplyFeedBackHandler extends Handler {
    final ApplyFeedBackActivity activity;

    ApplyFeedBackHandler(ApplyFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                DialogHelper.createFeedbackDialog(activity.context).show();
                break;
            case 1:
                ToastUtil.show(activity.context, "网络异常请稍后再试");
                break;
            case 2:
                ToastUtil.show(activity.context, "解析异常");
                break;
            case 7:
                // obj must hold a String for code 7, or this cast throws ClassCastException.
                String errorText = (String) msg.obj;
                ToastUtil.show(activity.context, errorText);
                // Only when the text equals this one fixed message is the "Identification"
                // preference set to false, and that happens before openLogin runs.
                if ("登录过期,请重新登录".equals(errorText)) {
                    PreferencesUtil.putBoolean(activity.context, "Identification", false);
                    activity.openLogin();
                }
                break;
        }
    }
}

/*
 * Turns SearchTransCallback's message codes into UI actions. Code 0 shows the results, 1 and 2
 * show network and parse error toasts, and 6 shows the server message. Any other code is ignored.
 */
package com.torterex.enterprise.activity.trans;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class SearchTransHandler extends Handler {

    final SearchTransHisroryActivity activity;

    SearchTransHandler(SearchTransHisroryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showResults();
                break;
            case 1:
                ToastUtil.show(activity.context, "网络异常请稍后再试");
                break;
            case 2:
                ToastUtil.show(activity.context, "解析异常");
                break;
            case 6:
                String errorMsg = (String) msg.obj;
                ToastUtil.show(activity.context, errorMsg);
                // Only the exact login-expired text clears the stored Identification flag and
                // sends the user to login; other server messages are only shown.
                if ("登录过期,请重新登录".equals(errorMsg)) {
                    PreferencesUtil.putBoolean(activity.context, "Identification", false);
                    activity.startLogin();
                }
                break;
        }
    }
}

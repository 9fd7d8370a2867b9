/*
 * Maps NoticeDetailCallback's codes onto the screen. Code 0 writes the stored content, time and
 * title into their text views, codes 1 and 2 show network and parse error toasts, and code 7 shows
 * the server text.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class NoticeDetailHandler extends Handler {

    final NoticeDetailActivity activity;

    NoticeDetailHandler(NoticeDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.tvDetail.setText(activity.noticeContent);
                activity.tvTime.setText(activity.noticeTime);
                activity.tvTitle.setText(activity.noticeTitle);
                break;
            case 1:
                ToastUtil.show(activity.context, "网络异常请稍后再试");
                break;
            case 2:
                ToastUtil.show(activity.context, "解析异常");
                break;
            case 7:
                String message = (String) msg.obj;
                ToastUtil.show(activity.context, message);
                // Only the exact expired-login text clears the Identification flag and starts the
                // login screen; any other server text is only shown.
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

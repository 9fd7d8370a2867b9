/*
 * Maps the codes sent by TransStatusCallback to the status screen. Code 0 redraws from the fields
 * the callback just stored, 1 shows a translation-error toast, 2 shows a parse-error toast, and 7
 * shows the server's message. Codes 3 to 6 and any unknown code are ignored.
 */
package com.torterex.enterprise.activity;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class TransStatusHandler extends Handler {
    final TransStatueActivity activity;

    TransStatusHandler(TransStatueActivity transStatueActivity) {
        this.activity = transStatueActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.refreshStatus();
                return;
            case 1:
                ToastUtil.show(this.activity, "翻译出现错误，请稍后再试");
                return;
            case 2:
                ToastUtil.show(this.activity, "解析异常");
                return;
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                return;
            case 7:
                String msg = (String) message.obj;
                ToastUtil.show(this.activity, msg);
                if ("登录过期,请重新登录".equals(msg)) {
                    // On the expired-login text, the stored "Identification" flag is cleared
                    // before login starts, just as the language picker does.
                    PreferencesUtil.putBoolean(this.activity.context, "Identification", false);
                    this.activity.startLogin();
                    return;
                }
                return;
        }
    }
}

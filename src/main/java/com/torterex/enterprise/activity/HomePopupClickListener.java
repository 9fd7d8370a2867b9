/*
 * Looks up the target handler at click time instead of holding it, so a list that has not
 * registered yet is skipped without error. Cancel (4) also sends 2 to the home screen's handler,
 * after the list's own message has been sent.
 */
package com.torterex.enterprise.activity;

import android.os.Handler;
import android.view.View;

import com.torterex.enterprise.utils.HandlerRegistry;

/**
 * A button of the selection bar: sends its message to the list that opened the bar.
 */
class HomePopupClickListener implements View.OnClickListener {
    final String handlerId;
    final int what;

    HomePopupClickListener(String handlerId, int what) {
        this.handlerId = handlerId;
        this.what = what;
    }

    @Override
    public void onClick(View view) {
        Handler handler = HandlerRegistry.getInstance().getHandler(handlerId);
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
        if (what == 4) {
            // cancel: the list drops its selection and the bar closes
            HandlerRegistry.getInstance().getHandler("HandlerId_HomeActivity").sendEmptyMessage(2);
        }
    }
}

/*
 * Second button of a dialog that reports its clicks through a Handler instead of a callback, so
 * the owner deals with them on the Handler's thread.
 */
package com.torterex.enterprise.utils;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Handler handler;

    NegativeClickListener(Dialog dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // Posts what 18 with the dialog as obj, then hides it. hide() keeps the dialog so it can
        // be shown again.
        Message message = new Message();
        message.what = 18;
        message.obj = dialog;
        // sendMessage only queues the message; if the handler runs on this thread, it reads the
        // message after onClick returns.
        handler.sendMessage(message);
        dialog.hide();
    }

}

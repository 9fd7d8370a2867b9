/*
 * First button of a dialog that reports through a Handler; the receiver gets the dialog in obj and
 * has to close it itself.
 */
package com.torterex.enterprise.utils;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Handler handler;

    PositiveClickListener(Dialog dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // Posts what 17 with the dialog as obj. Unlike NegativeClickListener, it does not hide the
        // dialog.
        Message message = new Message();
        message.what = 17;
        message.obj = dialog;
        // The message is queued, not run now, and with the dialog still showing a second tap can
        // queue a second message.
        handler.sendMessage(message);
    }

}

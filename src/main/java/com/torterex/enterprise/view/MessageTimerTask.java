/*
 * On each timer run, sends an empty message through the handler. The work then happens on the
 * handler's thread rather than the timer's background thread.
 */
package com.torterex.enterprise.view;

import android.os.Handler;

import java.util.TimerTask;

class MessageTimerTask extends TimerTask {

    Handler handler;

    public MessageTimerTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }

}

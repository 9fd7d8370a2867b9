/*
 * A timer task that WelcomeHandler code 1 schedules one second ahead. When it fires, it opens
 * HomeActivity and finishes the welcome screen, reaching the activity through the handler's field.
 */
package com.torterex.enterprise.activity;

import android.content.Intent;

import java.util.TimerTask;

class WelcomeSkipTask extends TimerTask {
    final WelcomeHandler handler;

    WelcomeSkipTask(WelcomeHandler welcomeHandler) {
        this.handler = welcomeHandler;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.handler.activity.context, HomeActivity.class);
        this.handler.activity.startActivity(intent);
        this.handler.activity.finish();
    }
}

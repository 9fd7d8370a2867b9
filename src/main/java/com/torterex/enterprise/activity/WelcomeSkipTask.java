package com.torterex.enterprise.activity;

import android.content.Intent;

import java.util.TimerTask;

/**
 * Delayed exit to HomeActivity, scheduled by handler code 1. It runs on a Timer thread, not the
 * main thread.
 */
class WelcomeSkipTask extends TimerTask {
    final WelcomeHandler task;

    WelcomeSkipTask(WelcomeHandler welcomeHandler) {
        this.task = welcomeHandler;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        Intent intent = new Intent(this.task.activity.context, HomeActivity.class);
        this.task.activity.startActivity(intent);
        this.task.activity.finish();
    }
}

/*
 * When the welcome delay ends, this shows the ad if handler code 2 has marked one as loaded. It
 * swaps the welcome image for the ad and leaves for home after 1.5 seconds. With no ad, it sends
 * code 0 and leaves at once.
 */
package com.torterex.enterprise.activity;

import android.view.View;

class WelcomeAdRunnable implements Runnable {
    final WelcomeAcyivity activity;

    WelcomeAdRunnable(WelcomeAcyivity welcomeAcyivity) {
        this.activity = welcomeAcyivity;
    }

    @Override
    public void run() {
        if (this.activity.loadedFlag) {
            this.activity.ivWel.setVisibility(View.GONE);
            this.activity.ivAd.setVisibility(View.VISIBLE);
            this.activity.handler.sendEmptyMessageDelayed(0, 1500L);
            return;
        }
        this.activity.handler.sendEmptyMessage(0);
    }
}

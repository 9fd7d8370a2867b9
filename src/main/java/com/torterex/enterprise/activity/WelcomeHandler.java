/*
 * Drives the welcome screen's exits from message codes. Code 0 opens HomeActivity and finishes the
 * screen. Code 1 ends the first-launch guide: it records that in preferences, hides the pager and
 * opens home one second later through WelcomeSkipTask. Code 2 marks the ad as loaded and loads
 * adUrl into ivAd with Glide.
 */
package com.torterex.enterprise.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torterex.enterprise.utils.PreferencesUtil;

import java.util.Timer;
import java.util.TimerTask;

import com.torterex.enterprise.R;

class WelcomeHandler extends Handler {
    final WelcomeAcyivity activity;

    WelcomeHandler(WelcomeAcyivity welcomeAcyivity) {
        this.activity = welcomeAcyivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                Intent intent = new Intent(this.activity.context, HomeActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            case 1:
                this.activity.isFirstLaunch = false;
                // The false value is stored under "SharedPreferences_App_First" as well as set on
                // the field, so it outlives this activity.
                PreferencesUtil.putBoolean(this.activity.context, "SharedPreferences_App_First", false);
                // Both the pager and its indicator row are hidden.
                this.activity.vpLoad.setVisibility(View.GONE);
                this.activity.llPoi.setVisibility(View.GONE);
                TimerTask welcomeSkipTask = new WelcomeSkipTask(this);
                Timer timer = new Timer();
                // A new Timer is created for each code 1, and WelcomeSkipTask then runs on that
                // Timer's thread rather than the main thread.
                timer.schedule(welcomeSkipTask, 1000L);
                break;
            case 2:
                // The flag is set before the load is tried, so WelcomeAdRunnable shows ivAd even
                // when the load is skipped or throws; in that case ivAd may show only the
                // placeholder.
                this.activity.loadedFlag = true;
                try {
                    // The Glide call runs only on the main thread, and any exception it throws is
                    // swallowed.
                    if (com.bumptech.glide.util.Util.isOnMainThread()) {
                        com.bumptech.glide.Glide.with(this.activity.context).load(this.activity.adUrl).placeholder(R.mipmap.welcomewps).into(this.activity.ivAd);
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}

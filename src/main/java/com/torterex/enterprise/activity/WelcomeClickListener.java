/*
 * A click sends handler code 0, which opens HomeActivity and finishes the welcome screen straight
 * away.
 */
package com.torterex.enterprise.activity;

import android.view.View;

class WelcomeClickListener implements View.OnClickListener {
    final WelcomeAcyivity activity;

    WelcomeClickListener(WelcomeAcyivity welcomeAcyivity) {
        this.activity = welcomeAcyivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handler.sendEmptyMessage(0);
    }
}

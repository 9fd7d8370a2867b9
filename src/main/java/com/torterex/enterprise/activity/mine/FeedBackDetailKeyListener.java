/*
 * Makes the Enter key send the feedback message.
 */
package com.torterex.enterprise.activity.mine;

import android.view.KeyEvent;
import android.view.View;

class FeedBackDetailKeyListener implements View.OnKeyListener {
    final FeedBackDetailActivity activity;

    FeedBackDetailKeyListener(FeedBackDetailActivity feedBackDetailActivity) {
        activity = feedBackDetailActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only Enter's ACTION_DOWN counts, so one press sends once and not again on ACTION_UP.
        // Returning true consumes the event, so the view does not handle it further.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.sendMessage();
            handled = true;
        }
        return handled;
    }

}

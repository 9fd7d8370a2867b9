/*
 * Dialog button listener for FeedBackDetailActivity.
 */
package com.torterex.enterprise.activity.mine;

import android.content.DialogInterface;

class FeedBackDetailConfirmListener implements DialogInterface.OnClickListener {
    final FeedBackDetailActivity activity;

    FeedBackDetailConfirmListener(FeedBackDetailActivity feedBackDetailActivity) {
        activity = feedBackDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button index in which leads to the same call to openAppSettings.
        activity.openAppSettings();
    }
}

/*
 * Dialog button listener for FeedBackDetailActivity.
 */
package com.torterex.enterprise.activity.mine;

import android.content.DialogInterface;

class FeedBackDetailCancelListener implements DialogInterface.OnClickListener {
    final FeedBackDetailActivity activity;

    FeedBackDetailCancelListener(FeedBackDetailActivity feedBackDetailActivity) {
        activity = feedBackDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button index in which leads to the same call to onNoOp.
        activity.onNoOp();
    }
}

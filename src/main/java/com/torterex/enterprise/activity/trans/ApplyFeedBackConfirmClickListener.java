/*
 * Dialog button handler that sends the user to the app settings through openAppSettings, whichever
 * button index it receives.
 */
package com.torterex.enterprise.activity.trans;

import android.content.DialogInterface;

class ApplyFeedBackConfirmClickListener implements DialogInterface.OnClickListener {

    final ApplyFeedBackActivity activity;

    ApplyFeedBackConfirmClickListener(ApplyFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}

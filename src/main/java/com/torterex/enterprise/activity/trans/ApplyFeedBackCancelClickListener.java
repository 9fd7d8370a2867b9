package com.torterex.enterprise.activity.trans;

import android.content.DialogInterface;

/**
 * Dialog button handler that only calls onPermissionDialogCancelled; the dialog is not dismissed
 * in this code.
 */
class ApplyFeedBackCancelClickListener implements DialogInterface.OnClickListener {

    final ApplyFeedBackActivity activity;

    ApplyFeedBackCancelClickListener(ApplyFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onPermissionDialogCancelled();
    }
}

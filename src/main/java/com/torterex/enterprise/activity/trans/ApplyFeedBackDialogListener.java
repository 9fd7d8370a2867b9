/*
 * DialogCallback whose confirm action dismisses the dialog first and then finishes the feedback
 * activity, closing that screen.
 */
package com.torterex.enterprise.activity.trans;

import android.app.Dialog;

import com.torterex.enterprise.utils.DialogCallback;

class ApplyFeedBackDialogListener implements DialogCallback {

    final ApplyFeedBackActivity activity;

    ApplyFeedBackDialogListener(ApplyFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}

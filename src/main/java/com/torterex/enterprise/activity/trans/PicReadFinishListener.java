/*
 * Dialog button handler that dismisses the dialog and then finishes PicReadActivity, leaving the
 * reader screen.
 */
package com.torterex.enterprise.activity.trans;

import android.content.DialogInterface;

class PicReadFinishListener implements DialogInterface.OnClickListener {

    final PicReadActivity activity;

    PicReadFinishListener(PicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}

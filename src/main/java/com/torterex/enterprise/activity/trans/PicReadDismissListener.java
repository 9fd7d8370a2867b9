/*
 * Dialog button handler that only dismisses its dialog, leaving the reader screen open and its
 * state unchanged.
 */
package com.torterex.enterprise.activity.trans;

import android.content.DialogInterface;

class PicReadDismissListener implements DialogInterface.OnClickListener {

    final PicReadActivity activity;

    PicReadDismissListener(PicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

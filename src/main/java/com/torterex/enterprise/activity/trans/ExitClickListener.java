/*
 * Dialog button listener that dismisses the dialog and then finishes PicReadActivity, so one tap
 * closes both.
 */
package com.torterex.enterprise.activity.trans;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    final PicReadActivity activity;

    ExitClickListener(PicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        activity.finish();
    }

}

/*
 * Dialog button listener that shows the activity's loading dialog, asks it to request the download
 * URL again, and then dismisses the dialog.
 */
package com.torterex.enterprise.activity.trans;

import android.content.DialogInterface;

class ReloadClickListener implements DialogInterface.OnClickListener {

    final PicReadActivity activity;

    ReloadClickListener(PicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The loading dialog is shown before the request starts, so it is already visible while
        // the call runs.
        activity.loadingDialog.show();
        activity.requestDownloadUrl();
        dialog.dismiss();
    }

}

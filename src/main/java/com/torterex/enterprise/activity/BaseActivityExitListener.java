package com.torterex.enterprise.activity;

import android.content.DialogInterface;

/**
 * Sends any button press on the dialog to BaseActivity through access$3000, ignoring which button
 * was pressed.
 */
class BaseActivityExitListener implements DialogInterface.OnClickListener {
    final BaseActivity baseActivity;

    BaseActivityExitListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity.access$3000(baseActivity);
    }
}

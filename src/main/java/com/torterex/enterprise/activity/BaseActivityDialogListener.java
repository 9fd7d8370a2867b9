package com.torterex.enterprise.activity;

import android.content.DialogInterface;

/**
 * Calls onLoginResult on any button press, ignoring which button was pressed.
 */
class BaseActivityDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity baseActivity;

    BaseActivityDialogListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        baseActivity.onLoginResult();
    }
}

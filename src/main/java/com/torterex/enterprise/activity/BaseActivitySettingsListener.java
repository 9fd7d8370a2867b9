/*
 * Wired to the 确定 button of the dialog that onRequestPermissionsResult shows after a refusal, so
 * accepting takes the user to the app's system settings page to grant the permission by hand.
 */
package com.torterex.enterprise.activity;

import android.content.DialogInterface;

/**
 * Sends any button press on the dialog to BaseActivity.openAppSettings, ignoring which button
 * was pressed.
 */
class BaseActivitySettingsListener implements DialogInterface.OnClickListener {
    final BaseActivity baseActivity;

    BaseActivitySettingsListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        baseActivity.openAppSettings();
    }
}

/*
 * Holds the activity that showed the permission dialog, so a press on the 取消 button reaches its
 * package-private onPermissionDialogCancelled hook.
 */
package com.torterex.enterprise.activity;

import android.content.DialogInterface;

/**
 * Calls onPermissionDialogCancelled on any button press, ignoring which button was pressed.
 */
class BaseActivityCancelListener implements DialogInterface.OnClickListener {
    final BaseActivity baseActivity;

    BaseActivityCancelListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        baseActivity.onPermissionDialogCancelled();
    }
}

/*
 * Handles settings screen messages. Codes 1 and 2 close the loading dialog, and 1 also sets the
 * cache label to 0.0KB. Code 17 closes the logout dialog, clears the saved login and finishes the
 * activity.
 */
package com.torterex.enterprise.activity.mine;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.utils.LoadingDialogUtil;

class SettingHandler extends Handler {
    final SettingActivity activity;

    SettingHandler(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                LoadingDialogUtil.dismissLoading();
                // Only code 1 resets the cache label, while code 2 leaves the old text.
                activity.tvCache.setText("0.0KB");
                break;
            case 2:
                LoadingDialogUtil.dismissLoading();
                break;
            case 17:
                // The null and isShowing checks skip a dialog that was never created or is already
                // closed.
                if (activity.logoutDialog != null && activity.logoutDialog.isShowing()) {
                    activity.logoutDialog.dismiss();
                }
                // The saved login is cleared first, then this screen finishes.
                activity.clearSavedLogin();
                activity.finish();
                break;
        }
    }

}

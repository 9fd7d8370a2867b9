/*
 * Main-thread dispatcher for MineFragment: 3 saves the user and calls showUserInfo, 4 shows or
 * hides the message badge, and 6 toasts a server error. Code 10 reloads the login state and user
 * info, and 17 requests the CALL_PHONE permission.
 */
package com.torterex.enterprise.fragment;

import android.Manifest;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.PreferencesUtil;
import com.torterex.enterprise.utils.ToastUtil;

class MineHandler extends Handler {
    final MineFragment fragment;

    MineHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        String errorMsg;
        switch (msg.what) {
            case 3:
                Gson gson = new Gson();
                // Before the view reads the user, it is written both to preferences as JSON and to
                // the in-memory cache under the shared user key.
                PreferencesUtil.putString(fragment.context, "SharedPreferences_user", gson.toJson(fragment.userBean));
                DataCache.getInstance().setValue(AppConstants.userKeyName, fragment.userBean);
                fragment.showUserInfo();
                break;
            case 4:
                // Any non-zero count shows a plain dot, not the number.
                if (fragment.badgeCount != 0) {
                    fragment.messageBadge.showCirclePointBadge();
                } else {
                    fragment.messageBadge.hiddenBadge();
                }
                break;
            case 6:
                errorMsg = (String) msg.obj;
                ToastUtil.show(fragment.context, errorMsg);
                // Only this exact expiry text logs the user out: the login flag is cleared before
                // gotoLogin runs.
                if ("登录过期,请重新登录".equals(errorMsg)) {
                    PreferencesUtil.putBoolean(fragment.context, "Identification", false);
                    fragment.gotoLogin();
                }
                break;
            case 10:
                // Sent by other screens after a login, so the flag is re-read from preferences.
                fragment.isLoggedIn = PreferencesUtil.getBoolean(fragment.context, "Identification", false);
                fragment.updateLoginState();
                fragment.refreshUserInfo();
                break;
            case 17:
                fragment.requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE}, 0);
                break;
        }
    }
}

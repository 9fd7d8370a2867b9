package com.torterex.enterprise.fragment;

import android.os.Handler;
import android.os.Message;

import com.torterex.enterprise.bean.UserBean;
import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.PreferencesUtil;

/**
 * Toggles pager swiping on messages 0 and 1, and refreshes account state on 10.
 */
class TranslateHandler extends Handler {
    final TranslateFragment fragment;

    TranslateHandler(TranslateFragment translateFragment) {
        this.fragment = translateFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 0.允许左右滑动
                fragment.transViewPager.setSlide(true);
                break;
            case 1:
                // 1，禁止左右滑动
                fragment.transViewPager.setSlide(false);
                break;
            case 10:
                // The user and login flag are reread before the list tabs reload, so they follow the
                // current account and not the one cached earlier.
                fragment.cachedUser = (UserBean) DataCache.getInstance().getValue(AppConstants.userKeyName);
                fragment.identified = PreferencesUtil.getBoolean(fragment.context, "Identification", false);
                fragment.reloadListTabs();
                break;
            default:
                break;
        }
    }
}

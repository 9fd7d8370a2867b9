/*
 * Watches the translate screen's ViewPager and, when a page is selected, nudges another fragment
 * through HandlerRegistry. The scroll callbacks do nothing.
 */
package com.torterex.enterprise.fragment;

import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.torterex.enterprise.utils.HandlerRegistry;

class TranslatePageChangeListener implements ViewPager.OnPageChangeListener {
    final TranslateFragment fragment;

    TranslatePageChangeListener(TranslateFragment translateFragment) {
        this.fragment = translateFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only selecting page 1 sends message 11 to the handler registered as
        // HandlerId_LocalTransFileFragment, when one is registered.
        if (position == 1) {
            // The handler is looked up on each selection rather than stored, so one registered
            // after this listener was built is still found.
            Handler handler = HandlerRegistry.getInstance().getHandler("HandlerId_LocalTransFileFragment");
            if (handler != null) {
                handler.sendEmptyMessage(11);
            }
        }
    }
}

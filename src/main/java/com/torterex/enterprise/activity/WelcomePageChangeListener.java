package com.torterex.enterprise.activity;

import android.support.v4.view.ViewPager;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeAcyivity activity;

    WelcomePageChangeListener(WelcomeAcyivity welcomeAcyivity) {
        this.activity = welcomeAcyivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    // moves the page indicator to the selected page
    @Override
    public void onPageSelected(int i) {
        // Page i gives indicator v(i) one background and v(i+1) the other, so page 2 changes v2
        // and v3. Only pages 1 to 3 do anything.
        if (i == 1) {
            this.activity.v1.setBackgroundResource(2131165333);
            this.activity.v2.setBackgroundResource(2131165332);
        } else if (i == 2) {
            this.activity.v2.setBackgroundResource(2131165333);
            this.activity.v3.setBackgroundResource(2131165332);
        } else if (i == 3) {
            this.activity.v3.setBackgroundResource(2131165333);
            this.activity.v4.setBackgroundResource(2131165332);
            // Reaching the last page ends the intro two seconds later through handler code 1.
            this.activity.handler.sendEmptyMessageDelayed(1, 2000L);
        }
    }
}

package com.torterex.enterprise.activity;

import android.support.v4.view.ViewPager;

import com.torterex.enterprise.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeAcyivity activity;

    WelcomePageChangeListener(WelcomeAcyivity welcomeAcyivity) {
        this.activity = welcomeAcyivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // moves the page indicator to the selected page
    @Override
    public void onPageSelected(int i) {
        // Page i selects indicator dotView(i+1) and unselects its neighbours, so page 2 selects
        // dotView3 and unselects dotView2 and dotView4, whichever way the guide was swiped.
        if (i == 0) {
            this.activity.dotView1.setBackgroundResource(R.drawable.guide_dot_selected);
            this.activity.dotView2.setBackgroundResource(R.drawable.guide_dot_unselected);
        } else if (i == 1) {
            this.activity.dotView1.setBackgroundResource(R.drawable.guide_dot_unselected);
            this.activity.dotView2.setBackgroundResource(R.drawable.guide_dot_selected);
            this.activity.dotView3.setBackgroundResource(R.drawable.guide_dot_unselected);
        } else if (i == 2) {
            this.activity.dotView2.setBackgroundResource(R.drawable.guide_dot_unselected);
            this.activity.dotView3.setBackgroundResource(R.drawable.guide_dot_selected);
            this.activity.dotView4.setBackgroundResource(R.drawable.guide_dot_unselected);
        } else if (i == 3) {
            this.activity.dotView3.setBackgroundResource(R.drawable.guide_dot_unselected);
            this.activity.dotView4.setBackgroundResource(R.drawable.guide_dot_selected);
            // Reaching the last page ends the intro two seconds later through handler code 1; a
            // return to it within that time restarts the wait rather than queueing a second end.
            this.activity.handler.removeMessages(1);
            this.activity.handler.sendEmptyMessageDelayed(1, 2000L);
        }
    }
}

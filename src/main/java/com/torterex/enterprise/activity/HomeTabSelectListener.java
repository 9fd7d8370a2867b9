/*
 * Moves the home ViewPager to the tapped tab's page without the scroll animation, and tapping the
 * already selected tab does nothing.
 */
package com.torterex.enterprise.activity;

class HomeTabSelectListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    final HomeActivity activity;

    HomeTabSelectListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.vpHome.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselect(int position) {
    }
}

package com.torterex.enterprise.activity;

class HomeTabSelectListener implements com.flyco.tablayout.a.b {
    final HomeActivity activity;

    HomeTabSelectListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        // Switches to the page without animation.
        activity.vpHome.setCurrentItem(position, false);
    }

    @Override
    public void b(int position) {
    }
}

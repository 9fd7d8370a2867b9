/*
 * Keeps the tab strip in step with the home ViewPager: when a page becomes selected, the tab at
 * the same position is marked current, and scroll events are ignored.
 */
package com.torterex.enterprise.activity;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeActivity activity;//声明一个成员变量

    HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;//通过构造器为成员变量赋值
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.setCurrentTab(position);//设置现在的选择的tab的选项哪一个
    }
}

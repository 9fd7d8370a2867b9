/*
 * Serves a fixed list of pre-built views to the guide ViewPager. Instantiating a page adds the
 * view at that index to the container and returns the view itself as the page key. Destroying a
 * page removes it, and isViewFromObject matches by identity, because the key is the view.
 */
package com.torterex.enterprise.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class WelcomePagerAdapter extends PagerAdapter {
    final WelcomeAcyivity activity;
    private List<View> views;

    public WelcomePagerAdapter(WelcomeAcyivity welcomeAcyivity, List list) {
        this.activity = welcomeAcyivity;
        // The list is held by reference, so getCount always reports its current size.
        this.views = list;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView(this.views.get(i));
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        viewGroup.addView(this.views.get(i));
        return this.views.get(i);
    }
}

/*
 * Serves the home ViewPager straight from the activity's fragments list and titles array, read on
 * every call, so the page count follows fragments and titles needs at least that many entries.
 */
package com.torterex.enterprise.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HomePagerAdapter extends FragmentPagerAdapter
{
    final HomeActivity activity;

    public HomePagerAdapter(HomeActivity activity, FragmentManager fm)
    {
        super(fm);
        this.activity=activity;
    }

    @Override
    public CharSequence getPageTitle(int position)//获取标题
    {
        return activity.titles[position];
    }

    @Override
    public Fragment getItem(int position)
    {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return activity.fragments.size();
    }
}

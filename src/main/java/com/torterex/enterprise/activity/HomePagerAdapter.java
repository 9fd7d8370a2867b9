package com.torterex.enterprise.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.aq;
import android.support.v4.app.x;

/**
 * Titles and fragments come from the activity. titles needs at least as many entries as fragments,
 * because positions run up to the fragment count.
 */
class HomePagerAdapter extends aq
{
    final HomeActivity activity;

    public HomePagerAdapter(HomeActivity activity, x fm)
    {
        super(fm);
        this.activity=activity;
    }

    @Override
    public CharSequence c(int position)//获取标题
    {
        return activity.titles[position];
    }

    @Override
    public Fragment a(int position)
    {
        return activity.fragments.get(position);
    }

    @Override
    public int b()
    {
        return activity.fragments.size();
    }
}

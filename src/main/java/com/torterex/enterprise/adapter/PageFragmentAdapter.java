package com.torterex.enterprise.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Serves fragments by index from the given list, which is kept by reference. getItem(i) and
 * getCount() mirror get and size.
 */
public class PageFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public PageFragmentAdapter(FragmentManager supportFragmentManager, ArrayList<Fragment> fragmentList) {
        super(supportFragmentManager);
        this.fragments = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

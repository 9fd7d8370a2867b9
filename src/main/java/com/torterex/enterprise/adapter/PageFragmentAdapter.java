package com.torterex.enterprise.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.aq;
import android.support.v4.app.x;

import java.util.ArrayList;

/**
 * Serves fragments by index from the given list, which is kept by reference. a(i) and b() mirror
 * get and size.
 */
public class PageFragmentAdapter extends aq {
    private ArrayList<Fragment> fragments;

    public PageFragmentAdapter(x supportFragmentManager, ArrayList<Fragment> fragmentList) {
        super(supportFragmentManager);
        this.fragments = fragmentList;
    }

    @Override
    public Fragment a(int i) {
        return fragments.get(i);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}

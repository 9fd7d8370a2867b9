/*
 * Feeds a ViewPager from a list of fragments and a parallel array of titles. Both are kept by
 * reference, and the page count follows the fragment list.
 */
package com.torterex.enterprise.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class PagerFragmentAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;
	private String[] titles;

	public PagerFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments,
			String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles may be null or shorter than the fragment list, and any page without a title gets
		// an empty string. For example, three fragments and two titles give page 2 the title "".
		if (titles != null && titles.length > 0 && position < titles.length) {
			return titles[position];
		}
		return "";
	}
}

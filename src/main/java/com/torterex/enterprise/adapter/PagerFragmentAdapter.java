package com.torterex.enterprise.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.aq;
import android.support.v4.app.x;

import java.util.ArrayList;

public class PagerFragmentAdapter extends aq {

	private ArrayList<Fragment> fragments;
	private String[] titles;

	public PagerFragmentAdapter(x fm, ArrayList<Fragment> fragments,
			String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public int a(Object object) {
		return super.a(object);
	}

	@Override
	public Fragment a(int position) {
		// The position must be below fragments.size().
		return fragments.get(position);
	}

	@Override
	public int b() {
		return fragments.size();
	}

	@Override
	public CharSequence c(int position) {
		// Titles may be missing or fewer than the fragments; those pages get "". With 3 fragments
		// and 2 titles, page 2 gets "".
		if (titles != null && titles.length > 0 && position < titles.length) {
			return titles[position];
		}
		return "";
	}
}

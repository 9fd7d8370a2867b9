package com.torterex.enterprise.activity.mine.about;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class IntroducePagerAdapter extends PagerAdapter {
	private List<View> pages ;
	final IntroduceFunctionActivity activity ;

	public IntroducePagerAdapter(IntroduceFunctionActivity target, List views) {

		this.activity = target;
		this.pages = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removal is required before instantiateItem can add the same View again. A View
		// that still has a parent cannot be added.
		container.removeView(pages.get(position));
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same View instance is reused each time, never a new one.
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page View itself.
		return view == object;
	}
}

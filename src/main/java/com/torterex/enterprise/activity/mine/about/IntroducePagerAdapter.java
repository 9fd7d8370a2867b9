package com.torterex.enterprise.activity.mine.about;

import android.support.v4.view.aa;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class IntroducePagerAdapter extends aa {
	private List<View> pages ;
	final IntroduceFunctionActivity activity ;

	public IntroducePagerAdapter(IntroduceFunctionActivity target, List views) {

		this.activity = target;
		this.pages = views;
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		// Removal is required before a(container, position) can add the same View again. A View
		// that still has a parent cannot be added.
		container.removeView(pages.get(position));
	}

	@Override
	public int b() {
		return pages.size();
	}

	@Override
	public Object a(ViewGroup container, int position) {
		// The same View instance is reused each time, never a new one.
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public boolean a(View view, Object object) {
		// Identity comparison works because a(container, position) returns the page View itself.
		return view == object;
	}
}

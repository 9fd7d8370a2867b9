package com.torterex.enterprise.activity.mine.about;

import android.support.v4.view.ViewPager;

class IntroducePageChangeListener implements ViewPager.OnPageChangeListener {
	final IntroduceFunctionActivity activity ;

	IntroducePageChangeListener(IntroduceFunctionActivity target) {
		this.activity = target;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	// highlights the indicator dot of the selected page
	@Override
	public void onPageSelected( int position) {
		// The selected position's view gets 2131165332 and the other two get 2131165333. Positions
		// outside 0 to 2 leave all three as they are.
		if (position == 1) {
			this.activity.v1.setBackgroundResource(2131165333);
			this.activity.v2.setBackgroundResource(2131165332);
			this.activity.v3.setBackgroundResource(2131165333);
		} else if (position == 2) {
			this.activity.v1.setBackgroundResource(2131165333);
			this.activity.v2.setBackgroundResource(2131165333);
			this.activity.v3.setBackgroundResource(2131165332);
		} else if (position == 0) {
			this.activity.v1.setBackgroundResource(2131165332);
			this.activity.v2.setBackgroundResource(2131165333);
			this.activity.v3.setBackgroundResource(2131165333);
		}
	}
}

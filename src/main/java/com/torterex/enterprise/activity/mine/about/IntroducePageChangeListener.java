package com.torterex.enterprise.activity.mine.about;

import android.support.v4.view.ViewPager;

import com.torterex.enterprise.R;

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
		// The selected position's view gets guide_dot_selected and the other two
		// guide_dot_unselected. Positions outside 0 to 2 leave all three as they are.
		if (position == 1) {
			this.activity.v1.setBackgroundResource(R.drawable.guide_dot_unselected);
			this.activity.v2.setBackgroundResource(R.drawable.guide_dot_selected);
			this.activity.v3.setBackgroundResource(R.drawable.guide_dot_unselected);
		} else if (position == 2) {
			this.activity.v1.setBackgroundResource(R.drawable.guide_dot_unselected);
			this.activity.v2.setBackgroundResource(R.drawable.guide_dot_unselected);
			this.activity.v3.setBackgroundResource(R.drawable.guide_dot_selected);
		} else if (position == 0) {
			this.activity.v1.setBackgroundResource(R.drawable.guide_dot_selected);
			this.activity.v2.setBackgroundResource(R.drawable.guide_dot_unselected);
			this.activity.v3.setBackgroundResource(R.drawable.guide_dot_unselected);
		}
	}
}

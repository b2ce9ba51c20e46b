/*
 * Keeps the tab row in step with the pager: each page selected by swiping selects the tab with the
 * same index.
 */
package com.taldarel.traveltips.fragment;

import android.support.v4.view.ViewPager;

class TipsPageListener implements ViewPager.OnPageChangeListener {

	final TipsFragment owner;

	TipsPageListener(TipsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		this.owner.selectTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}

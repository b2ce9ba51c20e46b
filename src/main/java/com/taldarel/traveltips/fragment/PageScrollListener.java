/*
 * Watches the pager: selecting the last page triggers the next load. Loading is paused while the
 * pager is dragged or settling and resumed once it is idle.
 */
package com.taldarel.traveltips.fragment;

import android.support.v4.view.ViewPager;

class PageScrollListener implements ViewPager.OnPageChangeListener {

	final ArticlePagerFragment owner;

	PageScrollListener(ArticlePagerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Example: with 10 pages, selecting index 9 loads more, but only while hasMore is set and
		// loading is not completed.
		if (owner.hasMore && position == owner.adapter.getCount() - 1 && !owner.loadingCompleted()) {
			owner.loadNextPage();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			owner.resumeLoading();
		} else {
			owner.pauseLoading();
		}
	}

}

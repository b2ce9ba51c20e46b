/*
 * Supplies three ArticleListFragment pages, one per category, to the tips pager.
 */
package com.taldarel.traveltips.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class TipsPagerAdapter extends FragmentPagerAdapter {

	public TipsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		ArticleListFragment articleListFragment = new ArticleListFragment();
		if (position == 0) {
			articleListFragment.setCategoryId(1);
		} else if (position == 1) {
			articleListFragment.setCategoryId(2);
		} else {
			articleListFragment.setCategoryId(3);
		}
		return articleListFragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return 3;
	}

}

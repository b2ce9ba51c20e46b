/*
 * Builds the home screen. It inflates a fresh layout on each onCreateView, adds the home title
 * bar, and then fills a tab group with four tab fragment classes. Each tab gets its own Bundle
 * carrying this fragment's name under the same key, and the first tab is shown.
 */
package com.taldarel.traveltips.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldarel.traveltips.fragment.base.BaseListFragment;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.views.tab.FragmentPagerTabGroup;

public class HomeFragment extends BaseListFragment {

	public static final String FRAGMENT_TAG = "fragment.tag." + HomeFragment.class.getName();

	private void setupTabs(View layout) {
		FragmentPagerTabGroup group = (FragmentPagerTabGroup) layout.findViewById(R.id.main_tabgroup);
		group.setupInFragment(this, 0);

		Bundle newsBundle = new Bundle();
		// A separate Bundle for each tab keeps each tab's arguments apart, even though they all
		// hold the same value.
		newsBundle.putString("TLOTR.fragmentname.key", getFragmentName());
		group.addTab(ArticleListFragment2.class, newsBundle);

		Bundle tipBundle = new Bundle();
		tipBundle.putString("TLOTR.fragmentname.key", getFragmentName());
		group.addTab(TipsFragment.class, tipBundle);

		Bundle routeBundle = new Bundle();
		routeBundle.putString("TLOTR.fragmentname.key", getFragmentName());
		group.addTab(ThirdTabFragment.class, routeBundle);

		Bundle appBundle = new Bundle();
		appBundle.putString("TLOTR.fragmentname.key", getFragmentName());
		group.addTab(AppListFragment.class, appBundle);

		// 显示第一个Tab
		group.setCurrentTab(0);
	}

	private void showTitleBar(View layout) {
		// Home uses title type 0, which hides the left button that otherwise calls goBack.
		TitleFragment.showHome(this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main, container, false);
		showTitleBar(rootView);
		setupTabs(rootView);
		return rootView;
	}

}

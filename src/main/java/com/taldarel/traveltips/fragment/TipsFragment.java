/*
 * Shows a row of tab views above a swipeable pager of three article lists and keeps the two in
 * step. Each tab child is tagged with its index. A tap selects the tab and moves the pager, and a
 * swipe reports back through TipsPageListener to selectTab. The view is inflated once and reused
 * on later onCreateView calls.
 */
package com.taldarel.traveltips.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.taldarel.traveltips.fragment.base.BaseListFragment;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.views.ScrollViewPager;

public class TipsFragment extends BaseListFragment implements View.OnClickListener {

	public static final String FRAGMENT_TAG = "fragment.tag." + TipsFragment.class.getName();

	private View rootView;

	private ViewGroup tabContainer;

	private ScrollViewPager tipsPager;

	/**
	 * -1 means no tab is selected yet, so the first selectTab gets null for the previous child and
	 * has nothing to clear.
	 */
	private int selectedIndex = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_tips, container, false);
			tabContainer = (ViewGroup) rootView.findViewById(R.id.tab_tips);
			int count = tabContainer.getChildCount();
			for (int i = 0; i < count; i++) {
				View view = tabContainer.getChildAt(i);
				view.setTag(i);
				view.setOnClickListener(this);
			}
			selectTab(0);
			tipsPager = (ScrollViewPager) rootView.findViewById(R.id.tips_tab_container);
			tipsPager.setIsScrollable(true);
			tipsPager.setOnPageChangeListener(new TipsPageListener(this));
			tipsPager.setAdapter(new TipsPagerAdapter(getActivity().getSupportFragmentManager()));
		}
		return rootView;
	}

	protected void selectTab(int index) {
		// Clamps the index to a valid child: with 3 tabs, 5 becomes 2 and -1 becomes 0.
		index = Math.max(0, Math.min(index, tabContainer.getChildCount() - 1));
		if (selectedIndex != index) {
			View current = tabContainer.getChildAt(index);
			View last = tabContainer.getChildAt(selectedIndex);
			updateSelection(current, last);
			selectedIndex = index;
		}
	}

	private void updateSelection(View current, View last) {
		// The previous tab is cast the same way as the current one, so all tabs must be of one
		// kind.
		if (current instanceof CompoundButton) {
			if (last != null) {
				((CompoundButton) last).setChecked(false);
			}
			((CompoundButton) current).setChecked(true);
		} else {
			if (last != null) {
				last.setSelected(false);
			}
			current.setSelected(true);
		}
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		// setCurrentItem fires onPageSelected, which calls selectTab with the same index;
		// selectedIndex already matches by then, so that call changes nothing.
		if (selectedIndex != index) {
			selectTab(index);
			tipsPager.setCurrentItem(selectedIndex);
		}
	}

}

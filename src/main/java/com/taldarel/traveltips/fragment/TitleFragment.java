/*
 * Provides the title bar shown at the top of screens. Each static show method creates a
 * TitleFragment whose arguments carry a layout type and a title string. It adds that fragment into
 * the host's title_container through the host's child fragment manager. onCreateView reads those
 * arguments to set the title text, hide a button for types 0 and 1, and wire the left, right and
 * title clicks.
 */
package com.taldarel.traveltips.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldarel.traveltips.fragment.base.BaseListFragment;
import com.taldarel.traveltips.luoyang.R;

public class TitleFragment extends BaseListFragment {

	boolean fullScreen;

	private void bindTitleClicks(View rootView, int type) {
		// The left button goes back, the right one opens settings, and the title text gets a
		// ToggleClickListener.
		rootView.findViewById(R.id.title_left_button).setOnClickListener(new TitleLeftClickListener(this));
		rootView.findViewById(R.id.title_right_button).setOnClickListener(new TitleRightClickListener(this));
		rootView.findViewById(R.id.title_name).setOnClickListener(new ToggleClickListener(this));
	}

	/**
	 * commit schedules the transaction instead of running it at once, so the title appears once
	 * the child manager executes it. The host's layout must contain containerId.
	 */
	private static void addTitleFragment(BaseListFragment hostFragment, int type, int containerId, String title) {
		TitleFragment fragment = new TitleFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("argument.fragment.type", type);
		bundle.putString("argument.title.name", title);
		fragment.setArguments(bundle);
		FragmentTransaction ft = hostFragment.getChildFragmentManager().beginTransaction();
		ft.add(containerId, fragment);
		ft.commit();
	}

	public static void showArticleDetail(BaseListFragment hostFragment) {
		String title = hostFragment.getString(R.string.articledetail);
		// Type 3 matches no case in setupTitle, so the detail and feedback titles keep both
		// buttons.
		addTitleFragment(hostFragment, 3, R.id.title_container, title);
	}

	public static void showImageDetail(BaseListFragment hostFragment) {
		String title = hostFragment.getString(R.string.imgdetail);
		addTitleFragment(hostFragment, 3, R.id.title_container, title);
	}

	public static void showHome(HomeFragment hostFragment) {
		String title = hostFragment.getString(R.string.homepage);
		addTitleFragment(hostFragment, 0, R.id.title_container, title);
	}

	public static void showSettings(SettingsFragment hostFragment) {
		String title = hostFragment.getString(R.string.usersetting);
		// Type 1 hides the right button, which otherwise opens SettingsFragment; about us uses the
		// same type.
		addTitleFragment(hostFragment, 1, R.id.title_container, title);
	}

	public static void showFeedback(BaseListFragment hostFragment) {
		String title = hostFragment.getString(R.string.feedback);
		addTitleFragment(hostFragment, 3, R.id.title_container, title);
	}

	public static void showAboutUs(BaseListFragment hostFragment) {
		String title = hostFragment.getString(R.string.about_us);
		addTitleFragment(hostFragment, 1, R.id.title_container, title);
	}

	private void setupTitle(View rootView, int type) {
		TextView name = (TextView) rootView.findViewById(R.id.title_name);
		name.setText(getArguments().getString("argument.title.name"));
		ImageView left = (ImageView) rootView.findViewById(R.id.title_left_button);
		ImageView right = (ImageView) rootView.findViewById(R.id.title_right_button);
		// type 0 hides the left button, type 1 hides the right button
		switch (type) {
		case 0:
			left.setVisibility(View.INVISIBLE);
			left.setClickable(false);
			break;
		case 1:
			right.setVisibility(View.INVISIBLE);
			right.setClickable(false);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A missing type reads as 0, which hides the left button.
		int type = getArguments().getInt("argument.fragment.type", 0);
		View rootView = inflater.inflate(R.layout.title_layout, container, false);
		setupTitle(rootView, type);
		bindTitleClicks(rootView, type);
		return rootView;
	}

}

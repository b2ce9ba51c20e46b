/*
 * Builds the settings screen. It adds a title bar, wires the about-us, version-check and feedback
 * rows to one shared SettingsClickListener, and starts a version check. VersionCheckCallback later
 * writes hasNewVersion and latestVersion, which the listener reads when check version is tapped.
 */
package com.taldarel.traveltips.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adcocoa.b.a.f;
import com.taldarel.traveltips.fragment.base.BaseContentFragment;
import com.taldarel.traveltips.luoyang.R;

public class SettingsFragment extends BaseContentFragment {

	public static final String FRAGMENT_TAG = "fragment.tag" + SettingsFragment.class.getSimpleName();

	private View rootView;

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.setting_main, container, false);
		// Type 1 hides the right title button, which otherwise opens another SettingsFragment.
		TitleFragment.showSettings(this);
		bindClicks(rootView);
		checkVersion();
		return rootView;
	}

	private void bindClicks(View rootView) {
		View aboutUs = rootView.findViewById(R.id.settings_about_us);
		aboutUs.setOnClickListener(clickListener);

		View checkVersion = rootView.findViewById(R.id.settings_check_version);
		checkVersion.setOnClickListener(clickListener);

		View feedback = rootView.findViewById(R.id.settings_feedback);
		feedback.setOnClickListener(clickListener);
	}

	private void checkVersion() {
		com.adcocoa.b.a_2.a(getActivity(), new VersionCheckCallback(this));
	}

	/**
	 * Field initializers run at construction, so this listener already exists when bindClicks uses
	 * it.
	 */
	private View.OnClickListener clickListener = new SettingsClickListener(this);

	boolean hasNewVersion;

	f latestVersion;

}

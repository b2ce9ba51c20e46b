/*
 * Receives the version check result for the settings screen. When AppVersionChecker says the
 * installed version is not satisfied, it stores the data on the fragment and flags a new version.
 * It also marks the version-check tip with the value of data.b and a new-version icon.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.adcocoa.b.d;
import com.adcocoa.b.e;
import com.adcocoa.b.a.f;
import com.taldarel.traveltips.util.AppVersionChecker;
import com.taldarel.traveltips.luoyang.R;

class VersionCheckCallback extends e<f> {

	final SettingsFragment owner;

	VersionCheckCallback(SettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(Context context, f data) {
		try {
			// Does nothing once the fragment has no activity, since the tip view is looked up
			// through the activity.
			if (this.owner.getActivity() != null) {
				boolean versionSatisfied = AppVersionChecker.isVersionSatisfied(context, data);
				if (!versionSatisfied) {
					this.owner.hasNewVersion = true;
					this.owner.latestVersion = data;
					TextView checkVersionTip = (TextView) this.owner.getActivity().findViewById(
							R.id.settings_check_version_tip);
					checkVersionTip.setTextColor(Color.BLACK);
					checkVersionTip.setText(String.valueOf(data.b));
					Drawable newVersion = this.owner.getActivity().getResources().getDrawable(R.drawable.settings_new_version);
					// setCompoundDrawables draws with the drawable's own bounds, so they are set
					// to its minimum size first.
					newVersion.setBounds(0, 0, newVersion.getMinimumWidth(), newVersion.getMinimumHeight());
					checkVersionTip.setCompoundDrawables(newVersion, null, null, null);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b(Context context, d error) {

	}

	@Override
	public void a(Context context, d error) {
	}

}

/*
 * Handles the settings rows by view id. About us opens AboutUsFragment and feedback opens the
 * feedback screen. Check version either reports that the app is current or downloads the newer
 * build.
 */
package com.taldarel.traveltips.fragment;

import android.text.TextUtils;
import android.view.View;

import com.taldarel.traveltips.b.App;
import com.taldarel.traveltips.ui.navigation.ArticleNavigator;
import com.taldarel.traveltips.conpoment.ToastHelper;
import com.taldarel.traveltips.util.DownloadManager;
import com.taldarel.traveltips.luoyang.R;

class SettingsClickListener implements View.OnClickListener {

	final SettingsFragment owner;

	SettingsClickListener(SettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.settings_about_us:
			this.owner.showFragment(new AboutUsFragment(), null);
			break;
		case R.id.settings_check_version:
			// hasNewVersion stays false until VersionCheckCallback reports a newer version, so a
			// click before that only shows the newest_version toast.
			if (!this.owner.hasNewVersion) {
				ToastHelper.showMessage(R.string.newest_version);
			} else {
				if (!TextUtils.isEmpty(this.owner.latestVersion.c)) {
					try {
						DownloadManager downloader = DownloadManager.getInstance();
						App app = new App();
						// latestVersion.c serves as the download url and its last path segment as
						// the file name; an empty value skips the download.
						app.downloadUrl = this.owner.latestVersion.c;
						app.name = this.owner.getResources().getString(R.string.app_name);
						app.fileName = app.lastPathSegment(this.owner.latestVersion.c);
						downloader.download(this.owner.getActivity(), app);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case R.id.settings_feedback:
			ArticleNavigator.openFeedback(this.owner);
			break;
		}
	}

}

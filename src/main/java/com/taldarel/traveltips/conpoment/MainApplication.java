/*
 * Sets up process-wide services once at startup: TCAgent analytics with uncaught-exception
 * reporting, the download configuration, and the shared toast that ToastHelper.showMessage needs
 * before it shows anything.
 */
package com.taldarel.traveltips.conpoment;

import android.app.Application;

import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.util.DownloadConfigurator;
import com.tendcloud.tenddata.TCAgent;

public class MainApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();

		TCAgent.init(getApplicationContext());
        TCAgent.setReportUncaughtExceptions(true);

		DownloadConfigurator.initialize(this);

        ToastHelper.init(this, R.layout.toast, android.R.id.message);
	}
}

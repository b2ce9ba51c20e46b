/*
 * Positive-button listener for the install dialog: takes the app's file name from the last path
 * segment of its download URL, then hands the app and the fragment's activity to the
 * DownloadManager singleton.
 */
package com.taldarel.traveltips.fragment;

import android.content.DialogInterface;

import com.taldarel.traveltips.util.DownloadManager;
import com.taldarel.traveltips.b.App;

class InstallConfirmListener implements DialogInterface.OnClickListener {

    final AppInstallClickHandler handler;
    final App app;

    InstallConfirmListener(AppInstallClickHandler handler, App app) {
        this.handler = handler;
        this.app = app;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 下载
        DownloadManager manager = DownloadManager.getInstance();
        app.fileName = app.lastPathSegment(app.downloadUrl);
        manager.download(handler.fragment.getActivity(), app);
    }
}

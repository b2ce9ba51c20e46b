/*
 * Process-wide singleton that wires one DownloadNotifier into the a_2 instance and starts app
 * downloads through it.
 */
package com.taldarel.traveltips.util;

import android.content.Context;

import com.adcocoa.library.a.a_2;
import com.taldarel.traveltips.b.App;

public class DownloadManager {

    private static DownloadManager instance;
    private DownloadNotifier callback;
    private a_2 downloader;

    private DownloadManager() {
        this.callback = new DownloadNotifier();
        this.downloader = a_2.a();
        this.downloader.a(callback);
    }

    /**
     * synchronized so that concurrent first calls can't create two managers and register two
     * notifiers.
     */
    public static synchronized DownloadManager getInstance() {
        if (null == instance) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Duplicate requests and requests with an empty URL are filtered in startDownload.
     */
    public void download(Context context, App app) {
        downloader.a(context, null);
        callback.startDownload(context, app);
    }
}

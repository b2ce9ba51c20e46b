/*
 * Handles the update dialog's positive button by building an App record for the download URL in
 * update.c and passing it to DownloadManager.
 */
package com.taldarel.traveltips.conpoment;

import android.content.Context;
import android.content.DialogInterface;

import com.adcocoa.b.a.f;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.b.App;
import com.taldarel.traveltips.util.DownloadManager;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final f update;
    final Context context;

    UpdateConfirmListener(MainActivity activity, f update, Context context) {
        this.activity = activity;
        this.update = update;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManager manager = DownloadManager.getInstance();
        App app = new App();
        // The file name is taken from the URL's last path segment and the display name from the
        // app_name string, so the download is labelled with this app's name.
        app.downloadUrl = update.c;
        app.name = activity.getResources().getString(R.string.app_name);
        app.fileName = app.lastPathSegment(update.c);
        manager.download(context, app);
    }
}

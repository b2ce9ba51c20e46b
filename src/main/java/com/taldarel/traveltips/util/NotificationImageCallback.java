/*
 * Receives the result of loading a download's icon and puts the bitmap into the notification's
 * RemoteViews; the change shows once the notification is posted again with that view.
 */
package com.taldarel.traveltips.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.taldarel.traveltips.luoyang.R;

class NotificationImageCallback implements ImageLoadingListener {
    final DownloadNotifier owner;
    final RemoteViews contentView;

    NotificationImageCallback(DownloadNotifier owner, RemoteViews contentView) {
        this.owner = owner;
        this.contentView = contentView;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // The bitmap goes into the same RemoteViews object that the notification holds.
        contentView.setImageViewBitmap(R.id.notifyDownloadImage, bitmap);
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}

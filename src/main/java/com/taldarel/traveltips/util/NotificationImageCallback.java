package com.taldarel.traveltips.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.taldarel.traveltips.luoyang.R;

class NotificationImageCallback implements com.adcocoa.library.b.b.f.a {
    final DownloadNotifier owner;
    final RemoteViews contentView;

    NotificationImageCallback(DownloadNotifier owner, RemoteViews contentView) {
        this.owner = owner;
        this.contentView = contentView;
    }

    @Override
    public void a(String s, View view) {
    }

    @Override
    public void a(String s, View view, Bitmap bitmap) {
        contentView.setImageViewBitmap(R.id.notifyDownloadImage, bitmap);
    }

    @Override
    public void a(String s, View view, com.adcocoa.library.b.b.a.b failReason) {

    }

    @Override
    public void b(String s, View view) {

    }
}

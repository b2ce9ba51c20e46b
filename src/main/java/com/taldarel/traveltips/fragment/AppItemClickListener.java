/*
 * Shared row click listener: reads the AppItemHolder stored as the row's tag, looks up the App at
 * its position and forwards it; with no click listener set, taps do nothing.
 */
package com.taldarel.traveltips.fragment;

import android.view.View;

import com.taldarel.traveltips.b.App;

class AppItemClickListener implements View.OnClickListener {

    final AppAdapter adapter;

    AppItemClickListener(AppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.clickListener != null) {
            AppItemHolder holder = (AppItemHolder) v.getTag();
            App app = this.adapter.getApp(holder.position);
            this.adapter.clickListener.onAppClick(app);
        }
    }
}

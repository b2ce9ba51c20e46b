/*
 * Backs an app list view: holds the App items in order, inflates a row for each position or reuses
 * a recycled one, and binds it through AppItemHolder. Every row shares one click listener, which
 * reads the row's holder tag and reports the App at the holder's stored position to the
 * AppClickListener given to the constructor.
 */
package com.taldarel.traveltips.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.b.App;

import java.util.ArrayList;
import java.util.List;

class AppAdapter extends BaseAdapter {

    AppClickListener clickListener;
    private List<App> apps = new ArrayList<>();
    private View.OnClickListener itemClickListener = new AppItemClickListener(this);

    public AppAdapter(AppClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public App getApp(int position) {
        return apps.get(position);
    }

    public void addApps(List<App> apps) {
        if (apps != null) {
            this.apps.addAll(apps);
            notifyDataSetChanged();
        }
    }


    /**
     * Keeps the given list itself rather than a copy, so later addApps calls append to the
     * caller's list; null is ignored and the current items stay.
     */
    public void setApps(List<App> apps) {
        if (apps != null) {
            this.apps = apps;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return getApp(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_push_item, null);
            convertView.setOnClickListener(itemClickListener);
            holder = new AppItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AppItemHolder) convertView.getTag();
        }

        // Set on every bind, recycled or not, so the shared click listener reads the position this
        // row shows now.
        holder.position = position;
        holder.bind(getApp(position));
        return convertView;
    }
}

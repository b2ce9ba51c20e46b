/*
 * Maps XListView gestures to AppListFragment.loadApps. Pull-to-refresh reloads from offset 0 with
 * reset, and load-more appends after the current count; both use the list view's context.
 */
package com.taldarel.traveltips.fragment;

import com.taldarel.traveltips.views.xlistview.XListView;
import com.taldarel.traveltips.views.xlistview.XListViewListener;

class AppRefreshListener implements XListViewListener {

    final AppListFragment fragment;

    AppRefreshListener(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(XListView listView) {
        fragment.loadApps(listView.getContext(), true);

    }

    @Override
    public void onLoadMore(XListView listView) {
        fragment.loadApps(listView.getContext(), false);
    }
}

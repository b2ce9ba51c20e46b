/*
 * Click listener on the footer text that calls startLoadMore. That call ignores the tap when load
 * more is off or already running.
 */
package com.taldarel.traveltips.views.xlistview;

import android.view.View;

/**
 * A tap on the footer asks the list to load more.
 */
class XListViewFooterClickListener implements View.OnClickListener {

    final XListView listView;

    XListViewFooterClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }
}

/*
 * Callbacks from XListView; each one leaves the list busy until stopRefresh or stopLoadMore.
 */
package com.taldarel.traveltips.views.xlistview;

/**
 * Receives the pull-to-refresh and load-more requests of an XListView.
 */
public interface XListViewListener {

    void onRefresh(XListView listView);

    void onLoadMore(XListView listView);
}

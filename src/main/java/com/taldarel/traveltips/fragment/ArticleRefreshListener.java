/*
 * Turns XListView gestures into ArticleListFragment2.loadArticles calls. Pull-to-refresh reloads
 * from offset 0, and load-more appends after the current count; both use the list view's context.
 */
package com.taldarel.traveltips.fragment;

import com.taldarel.traveltips.views.xlistview.XListView;
import com.taldarel.traveltips.views.xlistview.XListViewListener;

class ArticleRefreshListener implements XListViewListener {
    final ArticleListFragment2 fragment;

    ArticleRefreshListener(ArticleListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(XListView listView) {
        fragment.loadArticles(listView.getContext(), true);
    }

    @Override
    public void onLoadMore(XListView listView) {
        fragment.loadArticles(listView.getContext(), false);
    }
}

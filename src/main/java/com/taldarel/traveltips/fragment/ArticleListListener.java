/*
 * Maps the list's pull-down to a full refresh from position 0 and pull-up to loading the next
 * page, both using the list view's context.
 */
package com.taldarel.traveltips.fragment;

import com.taldarel.traveltips.views.xlistview.XListView;
import com.taldarel.traveltips.views.xlistview.XListViewListener;

class ArticleListListener implements XListViewListener {

	final ArticleListFragment owner;

	ArticleListListener(ArticleListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(XListView xlist) {
		owner.loadArticles(xlist.getContext(), true);
	}

	@Override
	public void onLoadMore(XListView xlist) {
		owner.loadArticles(xlist.getContext(), false);
	}

}

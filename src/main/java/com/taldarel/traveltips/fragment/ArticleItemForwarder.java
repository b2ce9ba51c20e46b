/*
 * Forwards a clicked Article to ArticleNavigator.openArticle, with the list fragment as the host
 * that opens it.
 */
package com.taldarel.traveltips.fragment;

import com.taldarel.traveltips.b.Article;
import com.taldarel.traveltips.ui.navigation.ArticleNavigator;

class ArticleItemForwarder implements ArticleItemListener {

	final ArticleListFragment owner;

	ArticleItemForwarder(ArticleListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onItemClick(Article data) {
		ArticleNavigator.openArticle(owner, data);
	}

}

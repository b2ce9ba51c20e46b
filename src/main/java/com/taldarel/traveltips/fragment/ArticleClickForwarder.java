/*
 * Handles article row taps by passing the owning list fragment and the tapped article to
 * ArticleNavigator.openArticle.
 */
package com.taldarel.traveltips.fragment;

import com.taldarel.traveltips.ui.navigation.ArticleNavigator;
import com.taldarel.traveltips.b.Article;

class ArticleClickForwarder implements ArticleClickListener {
    final ArticleListFragment2 fragment;

    ArticleClickForwarder(ArticleListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onArticleClick(Article article) {
        ArticleNavigator.openArticle(fragment, article);
    }
}

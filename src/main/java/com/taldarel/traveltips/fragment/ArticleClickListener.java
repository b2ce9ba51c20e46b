/*
 * Callback ArticleAdapter2 calls with the Article of a tapped row.
 */
package com.taldarel.traveltips.fragment;

import com.taldarel.traveltips.b.Article;

public interface ArticleClickListener {

    void onArticleClick(Article article);
}

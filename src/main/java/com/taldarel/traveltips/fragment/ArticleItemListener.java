/*
 * Receives the Article of the row the user tapped.
 */
package com.taldarel.traveltips.fragment;

import com.taldarel.traveltips.b.Article;

public interface ArticleItemListener {

	public void onItemClick(Article data);

}

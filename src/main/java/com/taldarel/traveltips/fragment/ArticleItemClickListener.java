/*
 * Turns a row click into an onItemClick call with the Article at the row's current position, and
 * does nothing when the adapter has no listener.
 */
package com.taldarel.traveltips.fragment;

import android.view.View;

import com.taldarel.traveltips.b.Article;

class ArticleItemClickListener implements View.OnClickListener {

	final ArticleAdapter owner;

	ArticleItemClickListener(ArticleAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			ArticleViewHolder holder = (ArticleViewHolder) view.getTag();
			Article article = owner.getItemAt(holder.position);
			owner.listener.onItemClick(article);
		}
	}

}

/*
 * Holds a row's title and info text views and fills them from an Article; the adapter rewrites
 * position on every bind.
 */
package com.taldarel.traveltips.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taldarel.traveltips.b.Article;
import com.taldarel.traveltips.luoyang.R;

class ArticleViewHolder {

	public ArticleViewHolder(View view) {
		this.titleView = (TextView) view.findViewById(R.id.title);
		this.infoView = (TextView) view.findViewById(R.id.info);
	}

	int position;

	private TextView titleView;

	private TextView infoView;

	public void bind(Article article) {
		// Null or empty fields become empty text, and setText always runs, so a recycled row never
		// keeps the previous article's text.
		String title = TextUtils.isEmpty(article.title) ? "" : article.title;
		titleView.setText(title);
		String info = TextUtils.isEmpty(article.description) ? "" : article.description;
		infoView.setText(info);
	}

}

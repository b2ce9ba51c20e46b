package com.taldarel.traveltips.fragment;

import android.view.View;

import com.taldarel.traveltips.b.Article;

class ArticleItemClickListener2 implements View.OnClickListener {

    final ArticleAdapter2 adapter;

    ArticleItemClickListener2(ArticleAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored; the row comes from the holder position set in
        // getView.
        if (adapter.clickListener != null) {
            ArticleItemHolder holder = (ArticleItemHolder) v.getTag();
            Article article = this.adapter.getArticle(holder.position);
            adapter.clickListener.onArticleClick(article);
        }
    }
}

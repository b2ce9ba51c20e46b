/*
 * Backs the article list view: holds Article items in order, inflates an article image row or
 * reuses a recycled one, and binds it through ArticleItemHolder. All rows share one
 * ArticleItemClickListener2, which reads the row's holder tag and reports the Article at its
 * stored position to the constructor's listener.
 */
package com.taldarel.traveltips.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.b.Article;

import java.util.ArrayList;
import java.util.List;

class ArticleAdapter2 extends BaseAdapter {

    ArticleClickListener clickListener;
    private List<Article> articles = new ArrayList<>();
    private View.OnClickListener itemClickListener = new ArticleItemClickListener2(this);

    public ArticleAdapter2(ArticleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public Article getArticle(int position) {
        return articles.get(position);
    }

    public void addArticles(List<Article> articles) {
        if (articles != null) {
            this.articles.addAll(articles);
            notifyDataSetChanged();
        }
    }


    /**
     * Keeps the given list itself instead of copying it, so later addArticles calls append to that
     * same list; null leaves the current items.
     */
    public void setArticles(List<Article> articles) {
        if (articles != null) {
            this.articles = articles;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return getArticle(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_image_item, null);
            convertView.setOnClickListener(itemClickListener);
            holder = new ArticleItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ArticleItemHolder) convertView.getTag();
        }

        // Updated on every bind, because recycled rows move between positions and the click
        // listener relies on this value.
        holder.position = position;
        holder.bind(getArticle(position));
        return convertView;
    }
}

/*
 * Adapts a list of Article objects to list rows. Rows are inflated once, tagged with an
 * ArticleViewHolder and then recycled. Each bind records the row's position in its holder, so one
 * shared click listener can map a tapped row back to its Article and hand it to the
 * ArticleItemListener.
 */
package com.taldarel.traveltips.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taldarel.traveltips.b.Article;
import com.taldarel.traveltips.luoyang.R;

import java.util.ArrayList;
import java.util.List;

class ArticleAdapter extends BaseAdapter {

	private List<Article> items = new ArrayList<Article>();

	/**
	 * One listener serves every row and finds the clicked item through the position stored in that
	 * row's holder.
	 */
	private View.OnClickListener clickListener = new ArticleItemClickListener(this);

	ArticleItemListener listener;

	public ArticleAdapter(ArticleItemListener listener) {
		this.listener = listener;
	}

	public Article getItemAt(int position) {
		return items.get(position);
	}

	public void addItems(List<Article> resultSet) {
		if (resultSet != null) {
			items.addAll(resultSet);
			notifyDataSetChanged();
		}
	}

	/**
	 * The given list itself is kept, so later addItems calls append to that same list; null is
	 * ignored and the old items stay.
	 */
	public void setItems(List<Article> items) {
		if (items != null) {
			this.items = items;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ArticleViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item, null);
			view.setOnClickListener(clickListener);
			holder = new ArticleViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ArticleViewHolder) view.getTag();
		}
		// A recycled row must take its new position here, or a click would open the article it
		// showed before.
		holder.position = position;
		holder.bind(getItemAt(position));
		return view;
	}

}

/*
 * Shows one category of articles in a pull-to-refresh list that loads 20 at a time. Pull-down and
 * reload fetch from position 0, and pull-up fetches from the current item count.
 * ArticleLoadCallback then replaces or appends the adapter's items and stops the list's
 * indicators. The inflated view, list and adapter are kept across onCreateView calls, so loading
 * starts only the first time.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldarel.traveltips.fragment.base.BaseListFragment;
import com.taldarel.traveltips.repository.RepositoryProvider;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.views.xlistview.XListView;
import com.taldarel.traveltips.views.xlistview.XListViewListener;

public class ArticleListFragment extends BaseListFragment {

	public static final String FRAGMENT_TAG = "fragment.tag." + ArticleListFragment.class.getName();

	private View rootView;

	protected XListView listView;

	ArticleAdapter adapter;

	private Integer categoryId;

	public void setCategoryId(Integer id) {
		this.categoryId = id;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.article_list_main, container, false);
			listView = (XListView) rootView.findViewById(R.id.xlistview);
			listView.setPullRefreshEnable(true);
			listView.setPullLoadEnable(true);
			listView.setXListViewListener(createRefreshListener());
			adapter = new ArticleAdapter(createItemListener());
			listView.setAdapter(adapter);
			loadArticles(getActivity(), true);
		}
		return rootView;
	}

	@Override
	public void onReload(Context context) {
		super.onReload(context);
		loadArticles(context, true);
	}

	private XListViewListener createRefreshListener() {
		return new ArticleListListener(this);
	}

	private ArticleItemListener createItemListener() {
		return new ArticleItemForwarder(this);
	}

	void loadArticles(Context context, boolean refresh) {
		// The full loading view appears only while the list is empty; otherwise the shown items
		// stay visible while more load.
		if (adapter.getCount() == 0) {
			showLoading(R.id.article_list_container);
		}
		// Example: with 40 items loaded, load-more asks for 20 items starting at position 40,
		// while refresh always starts at 0.
		int startPosition = refresh ? 0 : adapter.getCount();
		int length = 20;
		ArticleLoadCallback articleLoadCallback = new ArticleLoadCallback(this, refresh);
		RepositoryProvider.getSpotRepository().load(context, startPosition, length, categoryId, articleLoadCallback);
	}

}

/*
 * Shows articles from the spot repository in a pull-to-refresh list, loaded 20 at a time. The
 * first onCreateView builds the view, list and adapter and starts a reset load; later calls return
 * the kept view. Refresh, load-more and reload all call loadArticles, and ArticleLoadCallback2
 * replaces or appends the adapter's items. Row taps go through ArticleClickForwarder.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldarel.traveltips.fragment.base.BaseListFragment;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.repository.RepositoryProvider;
import com.taldarel.traveltips.views.xlistview.XListView;
import com.taldarel.traveltips.views.xlistview.XListViewListener;

public class ArticleListFragment2 extends BaseListFragment {

    public static final String TAG = "fragment.tag." + ArticleListFragment2.class.getName();

    protected XListView listView;
    ArticleAdapter2 adapter;
    private View rootView;

    private XListViewListener createRefreshListener() {
        return new ArticleRefreshListener(this);
    }

    private ArticleClickListener createItemClickListener() {
        return new ArticleClickForwarder(this);
    }

    /**
     * The offset is 0 on reset and the current count otherwise: with 20 articles shown, load-more
     * asks for the items from 20 on. The loading view appears only when the list is empty.
     */
    void loadArticles(Context context, boolean reset) {
        if (adapter.getCount() == 0) {
            showLoading(R.id.article_list_container);
        }
        int offset = reset ? 0 : adapter.getCount();
        ArticleLoadCallback2 callback = new ArticleLoadCallback2(this, reset);

        RepositoryProvider.getSpotRepository().load(context, offset, 20, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once, so the same adapter and items survive the view being requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.article_list_main, container, false);
            listView = (XListView) rootView.findViewById(R.id.xlistview);
            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(true);
            listView.setXListViewListener(createRefreshListener());
            adapter = new ArticleAdapter2(createItemClickListener());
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
}

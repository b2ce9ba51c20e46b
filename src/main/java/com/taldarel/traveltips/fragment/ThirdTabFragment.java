/*
 * Third tab listing image categories. The root view is built once and kept, so a later
 * onCreateView returns the same list and adapter without loading again. Loading lays the state
 * view over article_list_container and asks the route repository for categories.
 * ImageCategoryLoadCallback then fills the list or shows an error, and the retry button reaches
 * loadCategories again through onReload.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldarel.traveltips.b.ImageCategory;
import com.taldarel.traveltips.fragment.base.BaseListFragment;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.repository.RepositoryProvider;
import com.taldarel.traveltips.views.xlistview.XListView;

/**
 * Third tab: the image categories; a tap opens the image pager of that category.
 */
public class ThirdTabFragment extends BaseListFragment {

    XListView listView;
    ImageCategoryAdapter adapter;
    private View rootView;

    void loadCategories(Context context) {
        showLoading(R.id.article_list_container);
        // Offset 0, count 20: a single page, since both pull refresh and load more are switched
        // off for this list.
        RepositoryProvider.getRouteRepository().loadImageCategories(context, 0, 20, new ImageCategoryLoadCallback(this));
    }

    void openCategory(ImageCategory category) {
        Bundle arguments = new Bundle();
        arguments.putInt(ArticlePagerFragment.ARGUMENT_CATEGORY_ID, category.id);
        // The pager is added over this screen with a back-stack entry, so back returns here with
        // the list intact.
        showFragment(new ArticlePagerFragment(), arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the guard for the one-time setup; clearing it would rebuild the list and
        // reload.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.article_list_main, container, false);
            listView = (XListView) rootView.findViewById(R.id.xlistview);
            listView.setPullRefreshEnable(false);
            listView.setPullLoadEnable(false);
            listView.setOnItemClickListener(new ImageCategoryClickListener(this));
            adapter = new ImageCategoryAdapter();
            listView.setAdapter(adapter);
            loadCategories(getActivity());
        }
        return rootView;
    }

    @Override
    public void onReload(Context context) {
        super.onReload(context);
        loadCategories(context);
    }
}

/*
 * Shows the images of one category in a ViewPager and fetches them in pages of 10 through the
 * route repository. The category id comes from the fragment arguments under ARGUMENT_CATEGORY_ID.
 * Each request's offset is the adapter's current count, so pages follow one another as the adapter
 * grows. A loading flag blocks a second request until refreshPagerState or showLoadError clears
 * it. The loading view is shown and hidden through posted runnables rather than directly.
 */
package com.taldarel.traveltips.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.taldarel.traveltips.conpoment.ToastHelper;
import com.taldarel.traveltips.fragment.base.BaseContentFragment;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.repository.RepositoryProvider;

/**
 * Image pager of one category, paged 10 images at a time.
 */
public class ArticlePagerFragment extends BaseContentFragment {

    public static final String ARGUMENT_CATEGORY_ID = "argument.categoryId";

    ViewPager pager;
    ImageAdapter adapter;
    View loadingView;
    /**
     * Cleared by a page shorter than 10 images.
     */
    boolean hasMore = true;
    private boolean loading;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.article_pager_main, container, false);
        TitleFragment.showImageDetail(this);
        loadingView = rootView.findViewById(R.id.image_pager_loading);
        rootView.findViewById(R.id.image_pager_next).setOnClickListener(new NextPageClickListener(this));
        pager = (ViewPager) rootView.findViewById(R.id.image_pager);
        adapter = new ImageAdapter(this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new PageScrollListener(this));
        loadNextPage();
        return rootView;
    }

    void loadNextPage() {
        // Drops overlapping requests; for example, a next-page click while the first page is still
        // loading does nothing.
        if (loading) {
            return;
        }
        loading = true;
        loadingView.post(new ShowViewRunnable(this));
        int categoryId = getArguments().getInt(ARGUMENT_CATEGORY_ID);
        // Offset is the number of images already held; with 10 in the adapter this asks for offset
        // 10, count 10.
        RepositoryProvider.getRouteRepository().loadImages(getActivity(), categoryId, adapter.getCount(), 10,
                new TipsLoadCallback(this));
    }

    /**
     * True once the last page of the category has come.
     */
    boolean loadingCompleted() {
        return !hasMore;
    }

    /**
     * Must run when each request ends, whether it succeeds or fails, or loadNextPage stays blocked
     * for good.
     */
    void refreshPagerState() {
        loading = false;
        loadingView.post(new HideViewRunnable(this));
    }

    void showLoadError(String message) {
        refreshPagerState();
        ToastHelper.showMessage(message);
    }

    /**
     * Acts on the ImageLoader singleton, so pausing here pauses every image load in the app, not
     * only this pager.
     */
    void pauseLoading() {
        ImageLoader.getInstance().pause();
    }

    void resumeLoading() {
        ImageLoader.getInstance().resume();
    }
}

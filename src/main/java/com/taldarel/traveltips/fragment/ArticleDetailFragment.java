/*
 * Shows one article's HTML body in a web view. onCreateContentView inflates the layout, sets the
 * title bar and configures the web view before it starts the load. The load shows the loading
 * view, reads the article id from the fragment arguments and asks the spot repository for it.
 * ArticleDetailCallback then fills the web view or shows the error, and onReload repeats the load.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldarel.traveltips.fragment.base.BaseContentFragment;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.repository.RepositoryProvider;

/**
 * 文章详情
 */
public class ArticleDetailFragment extends BaseContentFragment {

    public static final String TAG = "fragment.tag" + ArticleDetailFragment.class.getSimpleName();

    private View rootView;

    WebView webView;

    private void loadArticle() {
        showLoading(R.id.article_detail_container);
        // Needs arguments with an int under this key; a missing key yields 0, which is then
        // requested.
        int articleId = getArguments().getInt("argument.articleId");
        RepositoryProvider.getSpotRepository().loadSpot(getActivity(), articleId, new ArticleDetailCallback(this));
    }

    private WebViewClient createWebViewClient() {
        return new DetailWebViewClient(this);
    }

    /**
     * webview配置
     */
    private void configureWebView(WebView webView) {
        // Clears the web view cache, disk files included, before any content loads. It then
        // enables JavaScript and zoom and sets a single-column layout for the HTML body.
        webView.clearCache(true);
        webView.setBackgroundColor(Color.WHITE);
        webView.setWebViewClient(createWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    public void onReload(Context context) {
        super.onReload(context);
        // load article
        loadArticle();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.article_detail_main, container, false);

        // title bar
        TitleFragment.showArticleDetail(this);

        webView = (WebView) rootView.findViewById(R.id.article_detail_webview);
        configureWebView(webView);

        // load article
        loadArticle();

        return rootView;
    }
}

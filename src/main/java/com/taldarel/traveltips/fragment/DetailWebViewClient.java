/*
 * WebViewClient tied to an ArticleDetailFragment; no WebViewClient method is overridden here.
 */
package com.taldarel.traveltips.fragment;

import android.webkit.WebViewClient;

/**
 * Keeps the links of an article inside the detail WebView.
 */
class DetailWebViewClient extends WebViewClient {

    final ArticleDetailFragment fragment;

    DetailWebViewClient(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }
}

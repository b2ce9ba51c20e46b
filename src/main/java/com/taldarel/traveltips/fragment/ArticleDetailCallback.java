/*
 * Fills the web view of ArticleDetailFragment with the loaded article's HTML content, or shows the
 * error view.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.taldarel.traveltips.b.Article;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;

class ArticleDetailCallback extends ResponseCallback<Article> {
    final ArticleDetailFragment fragment;

    ArticleDetailCallback(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Context context, Article data) {
        // A null article, or one with empty content, goes to the NO_DATA failure instead of
        // loading a blank page.
        if (data == null || TextUtils.isEmpty(data.content)) {
            onFailure(context, ResultCode.NO_DATA);
        } else {
            // The content is loaded as a UTF-8 HTML string, and then the content view replaces the
            // loading view.
            fragment.webView.loadDataWithBaseURL(null, data.content, "text/html", "utf-8", null);
            fragment.showContent();
        }
    }

    @Override
    public void onFailure(Context context, ResultCode resultCode) {
        fragment.showError(resultCode.message);
    }

    @Override
    public void onFinish(Context context, ResultCode resultCode) {
    }
}

/*
 * Receives one page of articles for ArticleListFragment2 and replaces or appends the adapter's
 * items, depending on whether the request was a reset.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;

import com.taldarel.traveltips.conpoment.ToastHelper;
import com.taldarel.traveltips.b.Article;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;

import java.util.List;

class ArticleLoadCallback2 extends ResponseCallback<List<Article>> {
    final ArticleListFragment2 fragment;
    final boolean reset;

    ArticleLoadCallback2(ArticleListFragment2 fragment, boolean reset) {
        this.fragment = fragment;
        this.reset = reset;
    }

    @Override
    public void onFailure(Context context, ResultCode resultCode) {
        // With nothing shown, the error view takes the screen; with items shown, only a toast
        // appears and the list stays.
        if (fragment.adapter.getCount() == 0) {
            fragment.showError(resultCode.message);
        } else {
            ToastHelper.showMessage(resultCode.message);
        }
    }

    @Override
    public void onSuccess(Context context, List<Article> data) {
        // Only an empty reset page fails as NO_DATA; an empty later page is accepted and turns
        // load-more off.
        if (reset && (data == null || data.size() == 0)) {
            onFailure(context, ResultCode.NO_DATA);
        } else {
            if (reset || fragment.adapter.getCount() == 0) {
                fragment.adapter.setArticles(data);
            } else {
                fragment.adapter.addArticles(data);
            }
            // A full page of 20 or a null page keeps load-more on; 7 articles switch it off.
            fragment.listView.setPullLoadEnable(data == null || data.size() >= 20);
            fragment.showContent();
        }
    }

    @Override
    public void onFinish(Context context, ResultCode resultCode) {
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }
}

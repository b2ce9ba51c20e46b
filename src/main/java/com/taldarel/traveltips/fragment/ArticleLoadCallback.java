/*
 * Applies one article load result to the list fragment by replacing or appending items. It stops
 * both the refresh and the load-more indicators when the request finishes.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;

import com.taldarel.traveltips.b.Article;
import com.taldarel.traveltips.conpoment.ToastHelper;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;

import java.util.List;

class ArticleLoadCallback extends ResponseCallback<List<Article>> {

	final ArticleListFragment owner;

	final boolean isRefresh;

	ArticleLoadCallback(ArticleListFragment owner, boolean refresh) {
		this.owner = owner;
		this.isRefresh = refresh;
	}

	@Override
	public void onFailure(Context context, ResultCode error) {
		// An empty list gets the full error view; when items are shown, a toast reports the error
		// and the items stay.
		if (owner.adapter.getCount() == 0) {
			owner.showError(error.message);
		} else {
			ToastHelper.showMessage(error.message);
		}
	}

	@Override
	public void onFinish(Context context, ResultCode result) {
		owner.listView.stopRefresh();
		owner.listView.stopLoadMore();
	}

	@Override
	public void onSuccess(Context context, List<Article> data) {
		if (isRefresh) {
			// An empty refresh counts as a NO_DATA failure and returns before showContent is
			// called.
			if (data == null || data.size() == 0) {
				onFailure(context, ResultCode.NO_DATA);
				return;
			}
		}

		if (isRefresh || owner.adapter.getCount() == 0) {
			owner.adapter.setItems(data);
		} else {
			owner.adapter.addItems(data);
		}
		int size = 20;
		// A short page ends paging: 7 returned items are fewer than 20, so pull-up loading is
		// turned off.
		owner.listView.setPullLoadEnable(data == null || data.size() >= size);
		owner.showContent();
	}

}

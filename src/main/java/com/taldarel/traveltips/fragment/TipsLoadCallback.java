/*
 * Appends a loaded batch of images to the pager fragment and refreshes its state; a batch of 10 or
 * more marks that more may follow.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;

import com.taldarel.traveltips.b.Image;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;

import java.util.List;

class TipsLoadCallback extends ResponseCallback<List<Image>> {

	final ArticlePagerFragment owner;

	TipsLoadCallback(ArticlePagerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(Context context, ResultCode error) {
		owner.showLoadError(error.message);
	}

	@Override
	public void onFinish(Context context, ResultCode result) {

	}

	@Override
	public void onSuccess(Context context, List<Image> data) {
		this.owner.hasMore = data != null && data.size() >= 10;
		int prevPosition = this.owner.pager.getCurrentItem();
		this.owner.adapter.addItems(data);
		this.owner.refreshPagerState();
		// When the pager is not on page 0 it steps one page forward after the append, for example
		// from the last page 9 of 10 to page 10, the first new item.
		if (prevPosition != 0) {
			this.owner.pager.setCurrentItem(prevPosition + 1, true);
		}
	}

}

/*
 * Asks the pager fragment to load its next page whenever the bound view is clicked.
 */
package com.taldarel.traveltips.fragment;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {

	final ArticlePagerFragment owner;

	NextPageClickListener(ArticlePagerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.loadNextPage();
	}

}

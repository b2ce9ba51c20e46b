/*
 * Makes the pager fragment's loading view visible when run, and skips the call if it already is.
 */
package com.taldarel.traveltips.fragment;

import android.view.View;

class ShowViewRunnable implements Runnable {

	final ArticlePagerFragment owner;

	ShowViewRunnable(ArticlePagerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.loadingView.getVisibility() != View.VISIBLE) {
			owner.loadingView.setVisibility(View.VISIBLE);
		}
	}

}

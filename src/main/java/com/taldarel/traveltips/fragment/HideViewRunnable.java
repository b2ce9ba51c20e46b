/*
 * Hides the pager fragment's loading view when run, and skips the call if the view is already
 * gone.
 */
package com.taldarel.traveltips.fragment;

import android.view.View;

class HideViewRunnable implements Runnable {

	final ArticlePagerFragment owner;

	HideViewRunnable(ArticlePagerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.loadingView.getVisibility() != View.GONE) {
			owner.loadingView.setVisibility(View.GONE);
		}
	}

}

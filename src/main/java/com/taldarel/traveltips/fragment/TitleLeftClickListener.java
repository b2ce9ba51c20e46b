/*
 * Sends the title bar's left-button click to the fragment's goBack.
 */
package com.taldarel.traveltips.fragment;

import android.view.View;

class TitleLeftClickListener implements View.OnClickListener {

	final TitleFragment owner;

	TitleLeftClickListener(TitleFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		this.owner.goBack();
	}

}

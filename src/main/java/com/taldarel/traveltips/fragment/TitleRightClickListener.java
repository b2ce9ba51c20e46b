/*
 * Opens a new SettingsFragment through the title fragment's showFragment when the right title
 * button is clicked.
 */
package com.taldarel.traveltips.fragment;

import android.view.View;

class TitleRightClickListener implements View.OnClickListener {

	final TitleFragment owner;

	TitleRightClickListener(TitleFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		this.owner.showFragment(new SettingsFragment(), null);
	}

}

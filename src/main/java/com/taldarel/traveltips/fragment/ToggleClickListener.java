/*
 * Flips the owning title fragment's fullScreen flag on each click and applies the new value
 * through ScreenUtils.setFullScreen, so two clicks restore the starting mode.
 */
package com.taldarel.traveltips.fragment;

import android.view.View;

import com.adcocoa.library.utils.ScreenUtils;

class ToggleClickListener implements View.OnClickListener {
    final TitleFragment owner;

    ToggleClickListener(TitleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.fullScreen = !owner.fullScreen;
        ScreenUtils.setFullScreen(owner, owner.fullScreen);
    }
}

/*
 * Forwards the end of the welcome slicing animation to WelcomeFragment.navigateToMain, which
 * leaves full screen and removes the welcome fragment.
 */
package com.taldarel.traveltips.fragment;

import com.adcocoa.library.views.slicenoodles.SlicedNoodlesLayout;
import com.adcocoa.library.views.slicenoodles.SlicedNoodlesListener;

class WelcomeAnimationListener implements SlicedNoodlesListener {
    final WelcomeFragment fragment;

    WelcomeAnimationListener(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(SlicedNoodlesLayout slicedNoodlesLayout) {
        fragment.navigateToMain();
    }
}

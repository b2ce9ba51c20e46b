/*
 * Posted with a delay by WelcomeFragment; when run, it starts the fragment's exit animation.
 */
package com.taldarel.traveltips.fragment;

class WelcomeDelayRunnable implements Runnable {

    final WelcomeFragment fragment;

    WelcomeDelayRunnable(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startExitAnimation();
    }
}

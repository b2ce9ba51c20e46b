/*
 * Shows the welcome screen full screen and starts a slicing exit animation after 2000 ms; when the
 * animation ends, the fragment leaves full screen and removes itself. WelcomeDelayRunnable handles
 * the delay and WelcomeAnimationListener handles the end, and both hold this fragment.
 */
package com.taldarel.traveltips.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adcocoa.library.utils.ScreenUtils;
import com.adcocoa.library.views.slicenoodles.SlicedNoodlesLayout;
import com.adcocoa.library.views.slicenoodles.SlicedNoodlesListener;
import com.taldarel.traveltips.fragment.base.BaseContentFragment;
import com.taldarel.traveltips.luoyang.R;

/**
 * 欢迎界面<br/>
 */
public class WelcomeFragment extends BaseContentFragment {

    public static final String TAG = "fragment.tag" + WelcomeFragment.class.getSimpleName();

    private View rootView;

    private SlicedNoodlesListener createAnimationListener() {
        return new WelcomeAnimationListener(this);
    }

    private void setSlicedNoodlesListener(SlicedNoodlesListener listener) {
        ((SlicedNoodlesLayout) rootView).setSlicedNoodlesListener(listener);
    }

    /**
     * Casts rootView, so the root of the welcome_main layout must be a SlicedNoodlesLayout and the
     * view must already be inflated.
     */
    void startExitAnimation() {
        ((SlicedNoodlesLayout) rootView).startSlicing();
    }

    protected void navigateToMain() {
        ScreenUtils.setFullScreen(this, false);

        FragmentManager manager = getFragmentManager();
        // getFragmentManager can be null once the fragment is no longer attached; then only the
        // full-screen flag is reset.
        if (manager != null) {
            manager.beginTransaction().remove(this).commit();
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.welcome_main, container, false);
        ScreenUtils.setFullScreen(this, true);
        setSlicedNoodlesListener(createAnimationListener());

        new Handler().postDelayed(new WelcomeDelayRunnable(this), 2000);
        return rootView;
    }
}

// Stand-in for the ad library's screen helper: switches the fragment's window in and out of full
// screen.
package com.adcocoa.library.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

public class ScreenUtils {

    public static void setFullScreen(Fragment fragment, boolean fullScreen) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}

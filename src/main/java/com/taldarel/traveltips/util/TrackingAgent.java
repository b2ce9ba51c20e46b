/*
 * Forwards app start and activity resume and pause to TCAgent, but only when the release_mode
 * boolean resource is true, so other builds report nothing.
 */
package com.taldarel.traveltips.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.taldarel.traveltips.luoyang.R;
import com.tendcloud.tenddata.TCAgent;

public class TrackingAgent {


    public static void onResume(Activity activity) {
        // Any Throwable, including a missing resource or a failure inside TCAgent, is swallowed,
        // so tracking can never break the caller's lifecycle.
        try {
            Resources resources = activity.getResources();
            if (resources.getBoolean(R.bool.release_mode)) {
                TCAgent.onResume(activity);
            }
        } catch (Throwable e) {
            //ignored
        }
    }

    public static void init(Context context) {
        try {
            if (context.getResources().getBoolean(R.bool.release_mode)) {
                TCAgent.init(context);
                // Also turns on TCAgent's reporting of uncaught exceptions.
                TCAgent.setReportUncaughtExceptions(true);
            }
        } catch (Throwable e) {
            //ignored
        }
    }

    public static void onPause(Activity activity) {

        try {
            Resources resources = activity.getResources();
            if (resources.getBoolean(R.bool.release_mode)) {
                TCAgent.onPause(activity);
            }
        } catch (Throwable e) {
            //ignored
        }

    }


}

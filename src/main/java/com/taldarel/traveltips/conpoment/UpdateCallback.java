/*
 * MainActivity passes this callback to a_2.a, and it decides from the result whether to open the
 * update dialog; both error callbacks do nothing.
 */
package com.taldarel.traveltips.conpoment;

import android.content.Context;

import com.adcocoa.b.a.f;
import com.adcocoa.b.d;
import com.adcocoa.b.e;
import com.taldarel.traveltips.util.AppVersionChecker;

class UpdateCallback extends e<f> {

    final MainActivity activity;

    UpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context, d error) {
        // any error, ignore
    }

    @Override
    public void a(Context context, f update) {
        // Stops a dialog from opening on a finished activity when the result arrives late.
        if (context == null || activity.destroyed) {
            return;
        }

        if (update == null || AppVersionChecker.isVersionSatisfied(context, update)) {
            return;
        }

        // A value of 1 in update.d always shows the dialog. A value of 0 shows it only if this
        // version wasn't skipped, and any other value shows nothing.
        if (update.d == 1 || (update.d == 0 && !AppVersionChecker.isVersionSkipped(context, update))) {
            activity.showUpdateDialog(context, update);
        }

    }

    @Override
    public void b(Context context, d error) {
        // Now, no error message.
    }
}

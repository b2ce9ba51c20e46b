/*
 * Handles the cancel button of an optional update dialog by storing update.a under
 * skip_version_code in the private version.properties preferences.
 */
package com.taldarel.traveltips.conpoment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.adcocoa.b.a.f;

class SkipVersionListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final Context context;
    final f update;

    SkipVersionListener(MainActivity activity, Context context, f update) {
        this.activity = activity;
        this.context = context;
        this.update = update;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences pref = context.getSharedPreferences("version.properties",
                Activity.MODE_PRIVATE);
        // commit writes synchronously and replaces any earlier value, so only one skipped version
        // is stored at a time.
        pref.edit().putInt("skip_version_code", update.a).commit();
    }
}

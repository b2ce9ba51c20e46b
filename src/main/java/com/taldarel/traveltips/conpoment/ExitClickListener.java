/*
 * Handles the exit dialog's positive button. It clears the activity's cached exit view, dismisses
 * the dialog and finishes MainActivity.
 */
package com.taldarel.traveltips.conpoment;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exitView = null;
        dialog.dismiss();
        activity.finish();
    }
}

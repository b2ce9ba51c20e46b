/*
 * Handles the quit button of the non-cancellable update dialog. It clears the cached exit view,
 * dismisses the dialog and finishes MainActivity.
 */
package com.taldarel.traveltips.conpoment;

import android.content.DialogInterface;

class QuitClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    QuitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exitView = null;
        dialog.dismiss();
        activity.finish();
    }
}

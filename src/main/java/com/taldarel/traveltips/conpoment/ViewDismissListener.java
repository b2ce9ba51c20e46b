/*
 * Handles the exit dialog's cancel button. It detaches the cached exit view from its parent so the
 * next back press can reuse it, then dismisses the dialog.
 */
package com.taldarel.traveltips.conpoment;

import android.content.DialogInterface;
import android.view.ViewGroup;

class ViewDismissListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ViewDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.exitView.getParent() != null) {
            ((ViewGroup) activity.exitView.getParent()).removeView(activity.exitView);
        }
        dialog.dismiss();
    }
}

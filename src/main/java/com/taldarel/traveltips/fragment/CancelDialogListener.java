/*
 * Negative-button listener for the install dialog. It takes no action, so the dialog's own
 * dismissal is the only effect.
 */
package com.taldarel.traveltips.fragment;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final AppInstallClickHandler handler;

    CancelDialogListener(AppInstallClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}

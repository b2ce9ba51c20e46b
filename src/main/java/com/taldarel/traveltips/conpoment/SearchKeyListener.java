/*
 * Key listener for the non-cancellable update dialog. Returning true for the search key consumes
 * it, while every other key goes on to default handling.
 */
package com.taldarel.traveltips.conpoment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SearchKeyListener implements DialogInterface.OnKeyListener {

    final MainActivity activity;

    SearchKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}

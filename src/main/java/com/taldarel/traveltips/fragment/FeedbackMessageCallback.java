/*
 * Handler callback for the feedback fragment's handler. Message 1 re-enables the submit button and
 * toasts the String in obj. Any other what returns false, so the Handler's own handling runs
 * instead.
 */
package com.taldarel.traveltips.fragment;

import android.os.Handler;
import android.os.Message;

import com.taldarel.traveltips.conpoment.ToastHelper;

/**
 * Message 1 carries the feedback result: submit is enabled again and the result shown.
 */
class FeedbackMessageCallback implements Handler.Callback {

    final FeedbackFragment fragment;

    FeedbackMessageCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        fragment.submitButton.setEnabled(true);
        // obj must be a String; FeedbackSubmitCallback sends one on both success and failure.
        ToastHelper.showMessage((String) message.obj);
        return true;
    }
}

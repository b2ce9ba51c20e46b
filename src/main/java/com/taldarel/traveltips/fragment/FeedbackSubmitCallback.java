/*
 * Forwards the feedback request result, success or failure alike, to the fragment's handler as
 * message 1 with the text in obj. The button and toast work then runs on the handler's thread
 * rather than in the request callback.
 */
package com.taldarel.traveltips.fragment;

import com.adcocoa.sdk.RequestCallback;
import com.adcocoa.sdk.model.FeedbackResponse;

/**
 * Hands the result of a feedback on to the fragment's handler as message 1.
 */
class FeedbackSubmitCallback implements RequestCallback<FeedbackResponse> {

    final FeedbackFragment fragment;

    FeedbackSubmitCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(FeedbackResponse response) {
        fragment.handler.obtainMessage(1, response.message).sendToTarget();
    }

    @Override
    public void onFailure(String message) {
        fragment.handler.obtainMessage(1, message).sendToTarget();
    }
}

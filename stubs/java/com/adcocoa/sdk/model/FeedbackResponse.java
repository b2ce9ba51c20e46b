// Replacement for the SDK's feedback answer: the message to show.
package com.adcocoa.sdk.model;

public class FeedbackResponse {
    public String message;
}

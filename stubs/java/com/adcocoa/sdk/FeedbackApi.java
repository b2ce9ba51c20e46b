// Replacement for the SDK's feedback service, which can't be had here: keeps each feedback
// (contact and content) on this device, in the "feedback" preferences, and answers its result.
package com.adcocoa.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.adcocoa.sdk.model.FeedbackResponse;

public class FeedbackApi {

    public static void sendFeedback(Context context, String contact, String content,
                                    final RequestCallback<FeedbackResponse> callback) {
        SharedPreferences prefs = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
        int count = prefs.getInt("count", 0);
        final boolean saved = prefs.edit()
                .putString("contact." + count, contact)
                .putString("content." + count, content)
                .putInt("count", count + 1)
                .commit();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (saved) {
                    FeedbackResponse response = new FeedbackResponse();
                    response.message = "感谢您的反馈";
                    callback.onSuccess(response);
                } else {
                    callback.onFailure("反馈发送失败，请稍后重试");
                }
            }
        });
    }
}

/*
 * Carries one API call from TipsApi through TipsRequestTask, which fills request, response and
 * data in turn.
 */
package com.taldarel.traveltips.api;

import android.content.Context;

import com.taldarel.traveltips.b.BaseModel;

class RequestHolder<T> {
    BaseModel params;
    ResponseCallback<T> callback;
    int requestCode;
    Context context;
    RequestParams request;
    Response response;
    T data;

    RequestHolder(Context context, int requestCode, BaseModel params, ResponseCallback<T> callback) {
        this.requestCode = requestCode;
        this.params = params;
        this.callback = callback;
        // Keeps only the application context, so a running request never holds an Activity; a null
        // context stays null.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

}

/*
 * Builds the JSON envelope sent with every request: fixed client fields plus the caller's model,
 * serialized by Gson into the nested data string.
 */
package com.taldarel.traveltips.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.taldarel.traveltips.b.BaseModel;

class RequestParams {

    public RequestParams() {}

    public RequestParams(Context context, int requestCode, BaseModel params) {
        this.action = requestCode;
        osType = 1;
        versionCode = 3;
        networkType = com.adcocoa.library.d.e.a(context);
        packageName = context.getPackageName();
        if (params != null) {
            // The model becomes a JSON string inside the envelope, so the body is encoded twice;
            // with null params, data stays null.
            data = new Gson().toJson(params);
        }
    }

    @SerializedName("act")
    Integer action;

    @SerializedName("os")
    Integer osType;

    @SerializedName("version")
    Integer versionCode;

    @SerializedName("network")
    Integer networkType;

    @SerializedName("package_name")
    String packageName;

    @SerializedName("data")
    String data;

}

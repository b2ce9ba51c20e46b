package com.taldarel.traveltips.api;

import android.content.Context;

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
            data = new com.adcocoa.library.c.a().a(params);
        }
    }

    @com.adcocoa.library.c.e(a = "act")
    Integer action;

    @com.adcocoa.library.c.e(a = "os")
    Integer osType;

    @com.adcocoa.library.c.e(a = "version")
    Integer versionCode;

    @com.adcocoa.library.c.e(a = "network")
    Integer networkType;

    @com.adcocoa.library.c.e(a = "package_name")
    String packageName;

    @com.adcocoa.library.c.e(a = "data")
    String data;

}

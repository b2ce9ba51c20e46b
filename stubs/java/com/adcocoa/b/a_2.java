// Stand-in for the update service, which can't be had here: it answers, on the main thread, the
// latest version set by its caller with setLatestVersion, and an error while none is set.
package com.adcocoa.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adcocoa.b.a.f;

public class a_2 {

    private static f latestVersion;

    public static void setLatestVersion(f version) {
        latestVersion = version;
    }

    public static void a(final Context context, final e<f> callback) {
        final f answer = latestVersion;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer != null) {
                    callback.a(context, answer);
                } else {
                    callback.a(context, new d(404, "no version"));
                }
            }
        });
    }
}

// Stand-in for the ad library's installer helper: opens the package installer on the APK file.
package com.adcocoa.library.d;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class a {

    public static void a(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

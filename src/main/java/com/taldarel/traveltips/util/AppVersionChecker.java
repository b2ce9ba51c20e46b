/*
 * Compares an update record's info.a with the installed versionCode and with a skipped version
 * kept in the version.properties preferences.
 */
package com.taldarel.traveltips.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionChecker {

    public static boolean isVersionSatisfied(Context context, com.adcocoa.b.a.f info) {
        // Stays false when info is null or the package lookup fails.
        boolean satisfied = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                satisfied = packageInfo.versionCode >= info.a;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return satisfied;
    }

    /**
     * 检查指定版本是否被用户跳过
     */
    public static boolean isVersionSkipped(Context context, com.adcocoa.b.a.f info) {
        SharedPreferences prefs = context.getSharedPreferences(
            "version.properties", Context.MODE_PRIVATE);
        int skippedcode = prefs.getInt("skip_version_code", 0);
        // A stored value of 7 matches only info.a == 7; with nothing stored, the default 0 is
        // compared, and a negative stored value never matches.
        return (skippedcode >=0 ? info.a == skippedcode : false);
    }
}

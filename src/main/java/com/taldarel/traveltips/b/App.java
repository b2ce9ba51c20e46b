/*
 * Gson-mapped model of an app entry, whose JSON keys come from the SerializedName annotations. It
 * also has two unannotated flags: selected, which starts true, and installed, which starts false.
 * It has a helper that takes the last segment of a slash-separated path.
 */
package com.taldarel.traveltips.b;

import com.google.gson.annotations.SerializedName;

public class App extends BaseModel {
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("description")
    public String description;
    @SerializedName("download_url")
    public String downloadUrl;
    @SerializedName("file_name")
    public String fileName;

    public Boolean selected = true;

    public boolean installed;

    /**
     * Splits on "/" and returns the last piece only when there are at least two. For example,
     * "dl/x.apk" gives "x.apk", "x.apk" or null gives "", and "a/b/" gives "b" because split drops
     * trailing empty strings.
     */
    public String lastPathSegment(String pathTemp) {
        String apkName = "";
        if (pathTemp != null) {
            String[] split = pathTemp.split("/");
            int len = split.length;
            if (len > 1) {
                apkName = split[len - 1];
            }
        }
        return apkName;
    }
}

package com.taldarel.traveltips.b;

public class App extends BaseModel {
    @com.adcocoa.library.c.e(a = "id")
    public Integer id;
    @com.adcocoa.library.c.e(a = "name")
    public String name;
    @com.adcocoa.library.c.e(a = "icon")
    public String icon;
    @com.adcocoa.library.c.e(a = "package_name")
    public String packageName;
    @com.adcocoa.library.c.e(a = "description")
    public String description;
    @com.adcocoa.library.c.e(a = "download_url")
    public String downloadUrl;
    @com.adcocoa.library.c.e(a = "file_name")
    public String fileName;

    public Boolean selected = true;

    public boolean installed;

    /**
     * Returns the text after the last slash. "a/b.apk" gives "b.apk", and "a/b/" gives "b" since
     * split drops trailing empties. Null or no slash gives "".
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

/*
 * Gson-mapped image model with display fields, a url, and paging fields (offset, count) carried
 * alongside.
 */
package com.taldarel.traveltips.b;

import com.google.gson.annotations.SerializedName;

public class Image extends BaseModel {
    @SerializedName("id")
    public Integer id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;

    @SerializedName("url")
    public String url;

    @SerializedName("offset")
    public Integer offset;
    @SerializedName("count")
    public Integer count;
}

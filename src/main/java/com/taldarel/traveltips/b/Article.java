/*
 * Gson-mapped article model holding list fields, the HTML content, and paging fields (offset,
 * count, category). It has one helper that formats the publish time.
 */
package com.taldarel.traveltips.b;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Article extends BaseModel {
    @SerializedName("id")
    public Integer id;
    @SerializedName("title")
    public String title;
    @SerializedName("publish_date")
    public Long publishDate;
    @SerializedName("description")
    public String description;

    @SerializedName("content")
    public String content;
    @SerializedName("picture")
    public String picture;

    @SerializedName("offset")
    public Integer offset;
    @SerializedName("count")
    public Integer count;
    @SerializedName("category")
    public Integer category;

    // publishDate is in seconds
    public String formatPublishDate() {
        // The value is multiplied by 1000 to get milliseconds for Date and formatted in the
        // device's default locale and time zone. A null publishDate returns null rather than
        // throwing.
        return publishDate != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(publishDate * 1000L)) : null;
    }
}

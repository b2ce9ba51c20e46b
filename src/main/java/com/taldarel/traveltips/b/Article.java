package com.taldarel.traveltips.b;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Article extends BaseModel {
    @com.adcocoa.library.c.e(a = "id")
    public Integer id;
    @com.adcocoa.library.c.e(a = "title")
    public String title;
    @com.adcocoa.library.c.e(a = "publish_date")
    public Long publishDate;
    @com.adcocoa.library.c.e(a = "description")
    public String description;

    @com.adcocoa.library.c.e(a = "content")
    public String content;
    @com.adcocoa.library.c.e(a = "picture")
    public String picture;

    @com.adcocoa.library.c.e(a = "offset")
    public Integer offset;
    @com.adcocoa.library.c.e(a = "count")
    public Integer count;
    @com.adcocoa.library.c.e(a = "category")
    public Integer category;

    // publishDate is in seconds
    public String formatPublishDate() {
        // Seconds times 1000 for Date: 86400 prints 1970-01-02 00:00 in UTC, shifted by the device
        // time zone. A null date gives null. A new formatter is made on each call, so none is
        // shared.
        return publishDate != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(publishDate * 1000L)) : null;
    }
}

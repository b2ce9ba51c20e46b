package com.taldarel.traveltips.b;

/**
 * Model for one image. Its boxed fields stay null until assigned.
 */
public class Image extends BaseModel {
    @com.adcocoa.library.c.e(a = "id")
    public Integer id;
    @com.adcocoa.library.c.e(a = "title")
    public String title;
    @com.adcocoa.library.c.e(a = "description")
    public String description;

    @com.adcocoa.library.c.e(a = "url")
    public String url;

    @com.adcocoa.library.c.e(a = "offset")
    public Integer offset;
    @com.adcocoa.library.c.e(a = "count")
    public Integer count;
}

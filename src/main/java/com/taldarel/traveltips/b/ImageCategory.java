package com.taldarel.traveltips.b;

/**
 * Model for one image category. Its boxed fields stay null until assigned, not zero.
 */
public class ImageCategory extends BaseModel {
    @com.adcocoa.library.c.e(a = "id")
    public Integer id;
    @com.adcocoa.library.c.e(a = "name")
    public String name;
    @com.adcocoa.library.c.e(a = "description")
    public String description;

    @com.adcocoa.library.c.e(a = "front_cover")
    public String frontCover;

    @com.adcocoa.library.c.e(a = "offset")
    public Integer offset;
    @com.adcocoa.library.c.e(a = "count")
    public Integer count;
}

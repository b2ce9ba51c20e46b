/*
 * Gson-mapped image category model whose frontCover field is read from the JSON key front_cover,
 * plus the offset and count paging fields.
 */
package com.taldarel.traveltips.b;

import com.google.gson.annotations.SerializedName;

public class ImageCategory extends BaseModel {
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;

    @SerializedName("front_cover")
    public String frontCover;

    @SerializedName("offset")
    public Integer offset;
    @SerializedName("count")
    public Integer count;
}

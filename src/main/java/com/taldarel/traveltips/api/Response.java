/*
 * Holds the server's reply: a result code and a data string that is itself JSON and is parsed a
 * second time.
 */
package com.taldarel.traveltips.api;

import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("code")
    Integer code;


    @SerializedName("data")
    String data;

}

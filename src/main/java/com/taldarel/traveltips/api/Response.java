package com.taldarel.traveltips.api;

public class Response {

    @com.adcocoa.library.c.e(a = "code")
    Integer code;


    @com.adcocoa.library.c.e(a = "data")
    String data;

}

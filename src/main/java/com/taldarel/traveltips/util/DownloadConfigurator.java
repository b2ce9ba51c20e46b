package com.taldarel.traveltips.util;

import android.content.Context;

import com.adcocoa.library.b.b.d_2;
import com.adcocoa.library.b.b.f_2;
import com.adcocoa.library.b.b.g_2;
import com.adcocoa.library.b.b.h;
import com.adcocoa.library.b.b.j;

public class DownloadConfigurator {
    public static void initialize(Context context) {

        d_2 options = new f_2()
                .c(-1)
                .d(-1)
                .a(com.adcocoa.library.b.b.a.e.IN_SAMPLE_INT)
                .b(-1)
                .a(true)
                .b(true)
                .a();

        h config = new j(context)
                .a(4)
                .a(new com.adcocoa.library.b.a.a.b.b())
                .a(com.adcocoa.library.b.b.a.h.LIFO)
                .a(options)
                .a();

        g_2.a().a(config);
    }
}

// Stand-in for the ad library's scroll helper: brings the scroll view back to its top.
package com.adcocoa.library.views.a;

import android.widget.ScrollView;

public class a {

    private final ScrollView scrollView;

    public a(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void a() {
        scrollView.scrollTo(0, 0);
    }
}

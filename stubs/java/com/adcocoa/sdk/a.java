// Stand-in for the ad SDK, which can't be had here: init and release do nothing, and the exit
// view is a plain placeholder.
package com.adcocoa.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class a {

    public static void a(String appId) {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static View a(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight(120);
        return view;
    }
}

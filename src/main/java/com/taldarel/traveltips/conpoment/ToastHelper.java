/*
 * Keeps one shared Toast built from a custom layout, so each message reuses the same toast instead
 * of creating a new one. init must run first; until then both showMessage overloads do nothing.
 */
package com.taldarel.traveltips.conpoment;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper {

    private static Toast toast;
    private static int messageId;

    /**
     * Takes a string resource id. The parameter shadows the field, so the class qualifier is
     * needed to reach the TextView id stored by init.
     */
    public static void showMessage(int messageId){
        if (toast != null){
            TextView textView = (TextView) toast.getView().findViewById(ToastHelper.messageId);
            textView.setText(messageId);
            toast.show();
        }
    }

    public static void init(Context context, int contentId, int messageId){
        toast = new Toast(context);
        toast.setView(LinearLayout.inflate(context, contentId, null));
        toast.setDuration(Toast.LENGTH_SHORT);
        ToastHelper.messageId = messageId;
    }

    public static void showMessage(String message){
        if (toast != null){
            TextView textView = (TextView) toast.getView().findViewById(ToastHelper.messageId);
            textView.setText(message);
            toast.show();
        }
    }
}

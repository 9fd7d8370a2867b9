/*
 * Reuses one toast created with the first caller's context and only changes its text on later
 * calls; empty text is never shown.
 */
package com.torterex.enterprise.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    public static void show(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        if (!"".equals(text)) {
            toast.show();
        }
    }
}

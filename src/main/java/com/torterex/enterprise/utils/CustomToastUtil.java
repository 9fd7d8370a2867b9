/*
 * Shows messages through one shared toast that is built from a custom layout and centred
 * vertically.
 */
package com.torterex.enterprise.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torterex.enterprise.R;

public class CustomToastUtil {

    private static Toast toast;

    public static void show(Context context, String message) {
        // Only the first call inflates the layout and sets view, gravity and duration, using that
        // call's context; later calls just change the text and show the same toast again.
        if (toast == null) {
            toast = new CustomToast(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View toastView = inflater.inflate(R.layout.toast_custom_view, null);
            TextView toastMsg = (TextView) toastView.findViewById(android.R.id.message);
            toastMsg.setText(message);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
}

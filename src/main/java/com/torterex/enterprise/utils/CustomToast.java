/*
 * A Toast subclass that adds nothing beyond its Context constructor.
 */
package com.torterex.enterprise.utils;

import android.content.Context;
import android.widget.Toast;

public class CustomToast extends Toast {

    public CustomToast(Context context) {
        super(context);
    }
}

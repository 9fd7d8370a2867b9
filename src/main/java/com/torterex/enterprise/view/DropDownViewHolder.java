/*
 * Caches a row's text view and container so recycled rows skip lookups.
 */
package com.torterex.enterprise.view;

import android.widget.LinearLayout;
import android.widget.TextView;

class DropDownViewHolder {
    TextView textView;
    LinearLayout container;
}

/*
 * Holds a string row's text view, kept in the row's tag for reuse.
 */
package com.torterex.enterprise.adapter;

import android.widget.TextView;

class StringViewHolder {

	final StringListAdapter adapter;
	TextView textView;

	StringViewHolder(StringListAdapter stringListAdapter) {
		adapter = stringListAdapter;
	}
}

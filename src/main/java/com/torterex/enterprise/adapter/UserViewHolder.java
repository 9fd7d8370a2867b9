/*
 * Holds a user row's letter header and name views, kept in the row's tag for reuse.
 */
package com.torterex.enterprise.adapter;

import android.widget.TextView;

final class UserViewHolder {
	TextView letterView;
	TextView nameView;
}

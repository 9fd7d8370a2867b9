/*
 * Captures one row's string at bind time and hands it to the adapter's callback on click, doing
 * nothing while no callback is set.
 */
package com.torterex.enterprise.adapter;

import android.view.View;

class StringItemClickListener implements View.OnClickListener {
	final StringListAdapter adapter;
	final String item;

	StringItemClickListener(StringListAdapter stringListAdapter, String item) {
		adapter = stringListAdapter;
		this.item = item;
	}

	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(item);
		}
	}
}

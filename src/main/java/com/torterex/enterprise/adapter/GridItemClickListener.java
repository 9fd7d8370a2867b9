/*
 * Holds a GridAdapter and a position, and reports that position to the adapter's listener on
 * click; nothing happens while the listener is null.
 */
package com.torterex.enterprise.adapter;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {

	final GridAdapter grid;
	final int position;

	GridItemClickListener(GridAdapter gridadapter, int i) {
	grid = gridadapter;
	position = i;
	}

	public void onClick(View view) {
	if (grid.listener != null)
	{
	  grid.listener.onItemClick(position);
	}
}
}

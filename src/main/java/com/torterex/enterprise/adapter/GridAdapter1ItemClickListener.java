package com.torterex.enterprise.adapter;

import android.view.View;

/**
 * Keeps the row position from bind time; a click is ignored while grid.listener is null.
 */
class GridAdapter1ItemClickListener implements View.OnClickListener {
	
	final GridAdapter1 grid;
	final int position;
	
	GridAdapter1ItemClickListener(GridAdapter1 gridadapter, int i)
	{
		grid = gridadapter;
		position = i;
	}
	
	public void onClick(View v) {
		if (grid.listener != null)
        {
          grid.listener.onItemClick(position);
        }
	}
}

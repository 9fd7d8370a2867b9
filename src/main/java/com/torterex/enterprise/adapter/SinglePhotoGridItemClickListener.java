/*
 * Turns a tap on a grid cell's delete icon into GridItemClickCallback.onItemClick with that cell's
 * index.
 */
package com.torterex.enterprise.adapter;

import android.view.View;

/**
 * Keeps the row position from bind time; a click is ignored while grid.listener is null.
 */
class SinglePhotoGridItemClickListener implements View.OnClickListener {
	
	final SinglePhotoGridAdapter grid;
	final int position;
	
	SinglePhotoGridItemClickListener(SinglePhotoGridAdapter gridadapter, int i)
	{
		grid = gridadapter;
		position = i;
	}
	
	public void onClick(View v) {
		// listener is read at click time, so one set after binding still gets the tap.
		if (grid.listener != null)
        {
          grid.listener.onItemClick(position);
        }
	}
}

/*
 * Receives the position of a clicked grid item.
 */
package com.torterex.enterprise.adapter;

public interface GridItemClickCallback {
	void onItemClick(int position);
}

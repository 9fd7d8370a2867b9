/*
 * Receives the text of a clicked string list row.
 */
package com.torterex.enterprise.adapter;

public interface StringItemCallback {
	void onItemClick(String item);
}

/*
 * Receives a file row click with the file's name, path, row position and check icon.
 */
package com.torterex.enterprise.adapter;

import android.widget.ImageView;

public interface FileItemCallback {
	void onFileClick(String filename, String filepath, int position, ImageView checkIcon);
}

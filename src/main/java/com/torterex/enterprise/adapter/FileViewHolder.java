/*
 * Caches one file row's name, check icon and type icon views, stored in the row's tag for reuse.
 */
package com.torterex.enterprise.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FileViewHolder {
	
	final FileListAdapter adapter;
	ImageView checkIcon;
	ImageView typeIcon;
	TextView nameView;

	FileViewHolder(FileListAdapter filelistadapter)
	{
		adapter = filelistadapter;
	}
}

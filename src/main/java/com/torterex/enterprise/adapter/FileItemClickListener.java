/*
 * Click handler bound to one file row. It captures the adapter, the row's FileInfo, position and
 * holder when the row is drawn, and forwards them to the adapter's callback.
 */
package com.torterex.enterprise.adapter;

import android.view.View;

import com.torterex.enterprise.bean.FileInfo;

class FileItemClickListener implements View.OnClickListener
{
	final FileListAdapter adapter;
	final FileInfo info;
	final int position;
	final FileViewHolder holder;

	FileItemClickListener(FileListAdapter filelistadapter, FileInfo fileinfo, int i, FileViewHolder fileviewholder)
	{
		adapter = filelistadapter;
		info = fileinfo;
		position = i;
		holder = fileviewholder;
	}

	public void onClick(View view)
	{
		if(adapter.listener!=null){
        adapter.listener.onFileClick(info.getFileName(), info.getFilePath(), position, holder.checkIcon);
		}
	}
}

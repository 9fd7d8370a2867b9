/*
 * Backs a ListView of files. Rows come from an internal list filled by addFiles or setData, and
 * getView inflates or reuses a row view to show the file's name, a chosen or not-chosen check icon
 * and a type icon picked by filename suffix. Each bind attaches a new FileItemClickListener, which
 * reports clicks through the callback set with setOnFileClickListener. Clicks are dropped while no
 * callback is set.
 */
package com.torterex.enterprise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.bean.FileInfo;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

	private Context context;
	private List<FileInfo> files = new ArrayList<FileInfo>();
	/**
	 * Package-visible so FileItemClickListener can read it at click time; null means clicks are
	 * ignored.
	 */
	FileItemCallback listener;

	public FileListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Does not call notifyDataSetChanged, so the list view is not redrawn until addFiles or
	 * another change notification follows.
	 */
	public void clearFiles() {
		files.clear();
	}
	
	public void setOnFileClickListener(FileItemCallback listener) {
		this.listener = listener;
	}

	public void addFiles(List<FileInfo> list) {
		// Appends without checking for repeats, so adding the same files twice shows them twice;
		// the notify call redraws the list.
		files.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the rows with a copy of list.
	 */
	public void setData(List<FileInfo> list) {
		files.clear();
		addFiles(list);
	}

	@Override
	public int getCount() {
		return files == null ? 0 : files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		FileViewHolder holder;
		// A null view means there is no recycled row to reuse; the holder is kept in the view's
		// tag so reused rows skip the findViewById lookups.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_file_list, null);
			holder = new FileViewHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.filename);
			holder.checkIcon = (ImageView) view
					.findViewById(R.id.choose_icon);
			holder.typeIcon = (ImageView) view.findViewById(R.id.fileicon);
			view.setTag(holder);
		} else {
			holder = (FileViewHolder) view.getTag();
		}
		// A null entry skips all binding, so a recycled row keeps the name and icons it last
		// showed.
		final FileInfo info = files.get(position);
		if (info != null) {
			holder.nameView.setText(info.getFileName());
			if (info.isBeChoosen()) {
				holder.checkIcon.setImageResource(R.drawable.choose_ico);
			} else {
				holder.checkIcon.setImageResource(R.drawable.close_ico);
			}
			// The suffix match is case-sensitive, so "a.PDF" matches none of these branches and
			// its row shows no type icon, as a new row does.
			if (info.getFileName().endsWith(".pdf")) {
				holder.typeIcon.setImageResource(R.drawable.pdf);
			} else if (info.getFileName().endsWith(".doc")
					|| info.getFileName().endsWith(".docx")) {
				holder.typeIcon.setImageResource(R.drawable.word);
			} else if (info.getFileName().endsWith(".xls")
					|| info.getFileName().endsWith(".xlsx")) {
				holder.typeIcon.setImageResource(R.drawable.excel);
			} else if (info.getFileName().endsWith(".ppt")
					|| info.getFileName().endsWith(".pptx")) {
				holder.typeIcon.setImageResource(R.drawable.ppt);
			} else if (info.getFileName().endsWith(".jpg")
					|| info.getFileName().endsWith(".png")) {
				holder.typeIcon.setImageResource(R.drawable.image);
			} else {
				holder.typeIcon.setImageDrawable(null);
			}
		}
		// Rebound on every getView so a recycled row reports its current position and file, not
		// those of the row the view was first made for.
		view.setOnClickListener(new FileItemClickListener(this, info, position, holder));
		return view;
	}
}

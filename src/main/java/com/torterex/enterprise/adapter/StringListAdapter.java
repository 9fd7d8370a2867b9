/*
 * Shows a list of strings, one text view per row. Each row click reports its string through the
 * callback set with setOnItemClickListener.
 */
package com.torterex.enterprise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torterex.enterprise.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor replaces this initial list with the caller's own list, so changes made
	 * through either reference are seen by both.
	 */
	private List<String> items = new ArrayList<String>();
	StringItemCallback listener;

	public StringListAdapter(Context context, ArrayList<String> mlist) {
		this.context = context;
		this.items = mlist;
	}

	/**
	 * Empties the caller's list too, and does not notify the view.
	 */
	public void clearItems() {
		items.clear();
	}

	public void setOnItemClickListener(StringItemCallback listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list passed to the constructor counts as zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		StringViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_string_list, null);
			holder = new StringViewHolder(this);
			holder.textView = (TextView) view.findViewById(R.id.datatext);
			view.setTag(holder);
		} else {
			holder = (StringViewHolder) view.getTag();
		}
		final String item = items.get(position);
		if (item != null || !"".equals(item)) {
			holder.textView.setText(item);
		}
		// A new listener on every bind keeps a recycled row reporting its current string.
		view.setOnClickListener(new StringItemClickListener(this, item));
		return view;
	}
}

/*
 * Backs the list in an XCDropDownListView's popup with one text row per string. Rows are recycled
 * through DropDownViewHolder. Each row's container gets a click listener carrying that row's text,
 * which writes the text into the drop-down's field and closes the popup.
 */
package com.torterex.enterprise.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torterex.enterprise.R;

import java.util.ArrayList;

class DropDownAdapter extends BaseAdapter {
    final XCDropDownListView dropDownList;

    Context context;
    ArrayList<String> items;

    LayoutInflater inflater;

    /**
     * The list is kept by reference, so changes made to it by the caller show up in getCount and
     * getView.
     */
    public DropDownAdapter(XCDropDownListView dropDownListView, Context context, final ArrayList items) {
        dropDownList = dropDownListView;
        this.context = context;
        this.items = items;

        inflater = LayoutInflater.from(this.context);
    }
    @Override
    public int getCount() {
        // Row count is the list size; an empty list shows no rows.
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DropDownViewHolder holder;
        // A new row is inflated and its child views looked up only once. Recycled rows reuse the
        // holder saved as the view's tag, which skips the findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dropdown, null);
            holder = new DropDownViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.container = (LinearLayout) convertView.findViewById(R.id.container);

            convertView.setTag(holder);
        } else {
            holder = (DropDownViewHolder) convertView.getTag();
        }

        holder.textView.setText(items.get(position).toString());

        String text = items.get(position).toString();
        // A new listener is attached on every bind, replacing the old one, so a recycled row never
        // keeps the text of the item it showed before.
        holder.container.setOnClickListener(new DropDownItemClickListener(this, text));

        return convertView;
    }
}

package com.torterex.enterprise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torterex.enterprise.R;

import java.util.List;

/**
 * One text row per string. The list is kept by reference, so outside changes show after
 * notifyDataSetChanged.
 */
public class HelpAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;

    public HelpAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelpAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.help_item_layout, null);
            holder = new HelpAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HelpAdapter$ViewHolder) convertView.getTag();
        }

        holder.tvHelpItem.setText(items.get(position));

        return convertView;
    }
}

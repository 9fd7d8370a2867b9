/*
 * Shows a list of plain strings, one per help_item_layout row, with each string set into
 * tv_help_item. The list is kept by reference, so caller changes to it appear after
 * notifyDataSetChanged.
 */
package com.torterex.enterprise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torterex.enterprise.R;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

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
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once, bound by ButterKnife through ViewHolder, and stored in its
        // view tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.help_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The text is set on every call, because a reused row still shows its previous string.
        holder.tvHelpItem.setText(items.get(position));

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_help_item)
        TextView tvHelpItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

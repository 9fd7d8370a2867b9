/*
 * Backs a grid of picked image files plus one extra trailing cell that shows an add image. Each
 * file cell shows its image with rounded corners and a delete icon. The icon's click handler is a
 * GridItemClickListener built with this adapter and the cell position. addPaths and removePath
 * change the list and refresh the grid, while clear only empties the list.
 */
package com.torterex.enterprise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torterex.enterprise.R;
import com.torterex.enterprise.utils.RoundedCornersTransformation;

import java.io.File;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

public class GridAdapter extends BaseAdapter {

    /**
     * File paths of the shown images in grid order; file cell i shows paths.get(i).
     */
    private ArrayList<String> paths = new ArrayList<>();
    private Context context;
    GridItemClickCallback listener;

    public GridAdapter(Context context) {
        this.context = context;
    }

    public String getPath(int position) {
        // An empty list yields "" for any position. Otherwise, the position must be below
        // paths.size().
        return paths.size() > 0 ? paths.get(position) : "";
    }

    public void clear() {
        // No notifyDataSetChanged follows, so callers refresh the grid themselves after clearing.
        paths.clear();
    }

    public void setListener(GridItemClickCallback listener) {
        this.listener = listener;
    }

    public void addPaths(ArrayList<String> paths) {
        this.paths.addAll(paths);
        notifyDataSetChanged();
    }

    public void removePath(int position) {
        // Negative positions are ignored. A position at or past paths.size() throws
        // IndexOutOfBoundsException from ArrayList.remove.
        if (position < 0) return;
        paths.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One more than the path count. For example, 3 paths give 4 cells, with the add cell at
        // position 3, and an empty list still gives the single add cell.
        return paths.size() + 1; // multi-spare one number
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Each row is inflated once and then reused through its view tag, which holds the
        // ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.grid_item_layout, null);
            viewHolder = new ViewHolder(this, convertView);
            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.image_view);
            viewHolder.grid_iv_del = (ImageView) convertView
                    .findViewById(R.id.grid_iv_del);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Example: with 2 paths, getCount is 3 and position 2 is the add cell. The delete icon is
        // hidden here because a recycled view may come from a file cell.
        if (position == getCount() - 1) {
            // the extra last item shows the add image
            viewHolder.grid_iv_del.setVisibility(View.GONE);

            com.bumptech.glide.Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.add_work))
                    .placeholder(R.mipmap.ic_loading)
                    .error(R.mipmap.ic_loading)
                    .into(viewHolder.imageView);
        } else {
            // The icon is made visible again because a recycled view may have been the add cell.
            viewHolder.grid_iv_del.setVisibility(View.VISIBLE);

            // Loads the local file and rounds its corners with radius 4 through
            // RoundedCornersTransformation.
            com.bumptech.glide.Glide.with(context)
                    .load(new File(getPath(position)))
                    .placeholder(R.mipmap.ic_loading)
                    .error(R.mipmap.ic_loading)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(context, 4)})
                    .into(viewHolder.imageView);
        }

        // A new listener is attached on every bind, so the position always matches the current
        // cell. On the add cell the icon is hidden, so it takes no taps.
        viewHolder.grid_iv_del.setOnClickListener(new GridItemClickListener(this, position));

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.grid_iv_del)
        ImageView grid_iv_del;
        final GridAdapter adapter;

        ViewHolder(GridAdapter adapter, View view) {
            this.adapter = adapter;

            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Holds a list of local image paths for a grid: callers fill it with addPaths and shrink it with
 * removePath or clear, and getView loads each path into a cell with Glide. Each cell's delete icon
 * gets a SinglePhotoGridItemClickListener that reports the cell's position to the
 * GridItemClickCallback given to setListener. The path list is the only shared state, and every
 * cell is rebuilt from it when the grid asks.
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

/**
 * Unlike GridAdapter, this shows the add cell only while the list is empty. Once any path exists,
 * no add cell is shown.
 */
public class SinglePhotoGridAdapter extends BaseAdapter {

    /**
     * Never null: created here and afterwards only added to, removed from or cleared.
     */
    private ArrayList<String> paths = new ArrayList<>();
    private Context context;
    /**
     * Package-private so SinglePhotoGridItemClickListener can read it at click time; while it is
     * null, delete taps do nothing.
     */
    GridItemClickCallback listener;

    public SinglePhotoGridAdapter(Context context) {
        this.context = context;
    }

    public String getPath(int position) {
        // No empty-list guard: position must be a valid index, so with an empty list even position
        // 0 throws.
        return paths.get(position);
    }

    public void clear() {
        paths.clear();
    }

    public void setListener(GridItemClickCallback listener) {
        this.listener = listener;
    }

    public void addPaths(ArrayList<String> paths) {
        // Appends after existing paths, keeping duplicates; a null list throws from addAll.
        this.paths.addAll(paths);
        notifyDataSetChanged();
    }

    public void removePath(int position) {
        // Negative positions are ignored. Any other position must be a valid index.
        if (position < 0) return;
        // remove(int) removes by index, not by value, and throws when position is not below the
        // size.
        paths.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list gives 1 cell holding the add image. For example, 3 paths give exactly 3
        // cells.
        return paths.size() != 0 ? paths.size() : 1; // one item for the add image when empty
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
        // A cell is inflated only when the grid offers no recycled view; otherwise the holder kept
        // in the tag is reused.
        if (convertView == null) {
            // Inflating with a null parent means the root's layout attributes are not applied
            // against the grid.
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

        if (paths.size() == 0) {
            // no paths yet: show the add image
            viewHolder.grid_iv_del.setVisibility(View.GONE);

            // Loads the add_work image by resource id, showing ic_loading while loading or on
            // failure.
            com.bumptech.glide.Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.add_work))
                    .placeholder(R.mipmap.ic_loading)
                    .error(R.mipmap.ic_loading)
                    .into(viewHolder.imageView);
        } else {
            // Shown again because a recycled cell may come from the add cell, where it was hidden.
            viewHolder.grid_iv_del.setVisibility(View.VISIBLE);

            // Each path is read as a local File; a missing file falls back to ic_loading, and
            // corners are rounded by RoundedCornersTransformation with 4 passed in.
            com.bumptech.glide.Glide.with(context)
                    .load(new File(getPath(position)))
                    .placeholder(R.mipmap.ic_loading)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(context, 4)})
                    .error(R.mipmap.ic_loading)
                    .into(viewHolder.imageView);
        }

        // Also attached to the lone add cell, whose delete icon is GONE. Rebinding on every call
        // keeps the position current for recycled views.
        viewHolder.grid_iv_del.setOnClickListener(new SinglePhotoGridItemClickListener(this, position));

        return convertView;
    }

    /**
     * Holds the two image views of a grid cell. ButterKnife fills them in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.grid_iv_del)
        ImageView grid_iv_del;
        final SinglePhotoGridAdapter adapter;

        /**
         * bind throws unless the view contains both image ids.
         */
        ViewHolder(SinglePhotoGridAdapter adapter, View view) {
            this.adapter = adapter;

            ButterKnife.bind(this, view);
        }
    }
}

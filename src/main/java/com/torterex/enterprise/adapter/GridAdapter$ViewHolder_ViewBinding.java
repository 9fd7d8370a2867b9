/*
 * ButterKnife binding for GridAdapter.ViewHolder. The constructor finds image_view and grid_iv_del
 * in the row view and assigns them, and unbind clears both fields and drops the target.
 */
package com.torterex.enterprise.adapter;

import android.view.View;
import android.widget.ImageView;

import com.torterex.enterprise.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GridAdapter.ViewHolder target;

    public GridAdapter$ViewHolder_ViewBinding(GridAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView. The
        // quoted field name appears in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.grid_iv_del = Utils.findRequiredViewAsType(source, R.id.grid_iv_del, "field 'grid_iv_del'", ImageView.class);
    }

    @Override
    public void unbind() {
        GridAdapter.ViewHolder target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.grid_iv_del = null;
    }
}

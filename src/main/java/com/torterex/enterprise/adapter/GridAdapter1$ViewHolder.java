package com.torterex.enterprise.adapter;

import android.view.View;
import android.widget.ImageView;

import com.torterex.enterprise.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds the two image views of a grid cell. ButterKnife fills them in the constructor.
 */
class GridAdapter1$ViewHolder {
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.grid_iv_del)
    ImageView grid_iv_del;
    final GridAdapter1 adapter;

    GridAdapter1$ViewHolder(GridAdapter1 adapter, View view) {
        this.adapter = adapter;

        ButterKnife.bind(this, view);
    }
}

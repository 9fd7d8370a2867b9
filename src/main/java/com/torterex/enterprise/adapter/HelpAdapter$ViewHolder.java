package com.torterex.enterprise.adapter;

import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * ButterKnife binds tvHelpItem from the row view in the constructor.
 */
class HelpAdapter$ViewHolder {

    @BindView(R.id.tv_help_item)
    TextView tvHelpItem;

    HelpAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}

/*
 * ButterKnife binding for HelpAdapter.ViewHolder. It finds tv_help_item as a TextView when built
 * and clears it on unbind.
 */
package com.torterex.enterprise.adapter;

import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HelpAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HelpAdapter.ViewHolder target;

    public HelpAdapter$ViewHolder_ViewBinding(HelpAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks tv_help_item or that view is not a TextView.
        target.tvHelpItem = Utils.findRequiredViewAsType(source, R.id.tv_help_item, "field 'tvHelpItem'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHelpItem = null;
    }
}

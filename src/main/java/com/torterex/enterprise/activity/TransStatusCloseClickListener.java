/*
 * Built from the view binding and the TransStatueActivity. A click the debounce lets through goes
 * straight to onViewClicked with no work of its own, so all close handling lives in the activity.
 */
package com.torterex.enterprise.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransStatusCloseClickListener extends DebouncingOnClickListener {
    final TransStatueActivity_ViewBinding binding;
    final TransStatueActivity target;

    TransStatusCloseClickListener(TransStatueActivity_ViewBinding binding, TransStatueActivity transStatueActivity) {
        this.binding = binding;
        this.target = transStatueActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}

/*
 * Passes a debounced click, with the clicked view, to TransStatueActivity.onViewClicked. The close
 * listener uses the same entry point, so the activity tells the two controls apart by the view.
 */
package com.torterex.enterprise.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransStatusBackClickListener extends DebouncingOnClickListener {
    final TransStatueActivity_ViewBinding binding;
    final TransStatueActivity target;

    TransStatusBackClickListener(TransStatueActivity_ViewBinding binding, TransStatueActivity transStatueActivity) {
        this.binding = binding;
        this.target = transStatueActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}

package com.torterex.enterprise.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransStatusBackClickListener extends DebouncingOnClickListener {
    final TransStatueActivity_ViewBinding binding;
    final TransStatueActivity target;

    TransStatusBackClickListener(TransStatueActivity_ViewBinding transStatueActivity_ViewBinding, TransStatueActivity transStatueActivity) {
        this.binding = transStatueActivity_ViewBinding;
        this.target = transStatueActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}

/*
 * Created by MineFragment_ViewBinding to link a bound view's clicks to MineFragment via
 * DebouncingOnClickListener.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder. The shared onViewClicked tells buttons apart by the view passed in.
 */
class MineProblemClickListener extends DebouncingOnClickListener {
    /**
     * Held as a reference only; doClick does not use it.
     */
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineProblemClickListener(MineFragment_ViewBinding binding,MineFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

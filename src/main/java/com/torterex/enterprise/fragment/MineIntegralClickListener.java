/*
 * ButterKnife glue from MineFragment_ViewBinding that forwards the clicks of one bound view into
 * MineFragment.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder. The view argument is what lets one onViewClicked serve every bound button.
 */
class MineIntegralClickListener extends DebouncingOnClickListener {
    /**
     * Held but not read by doClick.
     */
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineIntegralClickListener(MineFragment_ViewBinding binding,MineFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

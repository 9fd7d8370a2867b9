/*
 * Attached by MineFragment_ViewBinding to a view; after ButterKnife's debounce, each click lands
 * in MineFragment.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the clicked view on so onViewClicked can tell which button fired. Debouncing drops rapid
 * repeat clicks.
 */
class MineMessageClickListener extends DebouncingOnClickListener {
    /**
     * Stored, but doClick never reads it.
     */
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineMessageClickListener(MineFragment_ViewBinding binding,MineFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

/*
 * Built by MineFragment_ViewBinding; ButterKnife's debounce filters the clicks before MineFragment
 * receives them.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the bound view so onViewClicked can branch on its id. Being debounced, a quick second
 * click is dropped.
 */
class MineHeadImageClickListener extends DebouncingOnClickListener {
    /**
     * Kept only as a reference; doClick ignores it.
     */
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineHeadImageClickListener(MineFragment_ViewBinding binding,MineFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

/*
 * ButterKnife listener made by MineFragment_ViewBinding, carrying a bound view's clicks over to
 * MineFragment.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends the clicked view to onViewClicked, which picks the action by id. Repeat clicks in quick
 * succession are ignored.
 */
class MineSafeClickListener extends DebouncingOnClickListener {
    /**
     * Stored at construction; doClick never reads it.
     */
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineSafeClickListener(MineFragment_ViewBinding binding,MineFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

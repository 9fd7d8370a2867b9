/*
 * Built by MineFragment_ViewBinding to route a bound view's clicks into MineFragment behind
 * ButterKnife's debounce.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands the clicked view to onViewClicked for dispatch by id. Debouncing prevents duplicate
 * actions from fast taps.
 */
class MineSettingClickListener extends DebouncingOnClickListener {
    /**
     * Kept from the constructor and not read by doClick.
     */
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineSettingClickListener(MineFragment_ViewBinding binding,MineFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

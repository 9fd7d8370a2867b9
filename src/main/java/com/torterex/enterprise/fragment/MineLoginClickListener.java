/*
 * Made by MineFragment_ViewBinding to connect a bound view to MineFragment through ButterKnife's
 * debounced click base class.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One of the identical forwarders. The view's id decides the action, and the debounce drops quick
 * repeats.
 */
class MineLoginClickListener  extends DebouncingOnClickListener {
    /**
     * Kept from the constructor; unused by doClick.
     */
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineLoginClickListener(MineFragment_ViewBinding binding,MineFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

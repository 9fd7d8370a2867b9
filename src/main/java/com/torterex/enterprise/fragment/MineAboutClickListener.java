/*
 * Created by MineFragment_ViewBinding to send one bound view's clicks to MineFragment through
 * ButterKnife's DebouncingOnClickListener.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks with their view to the shared handler. Rapid second clicks are swallowed by the
 * debounce.
 */
class MineAboutClickListener  extends DebouncingOnClickListener {
    /**
     * Held from the constructor; doClick never uses it.
     */
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineAboutClickListener(MineFragment_ViewBinding binding,MineFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

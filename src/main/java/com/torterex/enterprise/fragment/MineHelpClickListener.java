/*
 * Listener that MineFragment_ViewBinding attaches to a view, routing each accepted click into
 * MineFragment.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards to onViewClicked with the view, whose id selects the action. Quick repeat clicks are
 * dropped.
 */
class MineHelpClickListener extends DebouncingOnClickListener {
    /**
     * Stored at construction and never read by doClick.
     */
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineHelpClickListener(MineFragment_ViewBinding binding,MineFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

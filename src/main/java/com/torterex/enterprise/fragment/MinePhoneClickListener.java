/*
 * Listener from MineFragment_ViewBinding that passes each accepted click, with its view, into
 * MineFragment.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One of several identical forwarders. The debounce keeps a double tap from running the action
 * twice.
 */
class MinePhoneClickListener extends DebouncingOnClickListener {
    /**
     * Kept from the constructor; doClick ignores it.
     */
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MinePhoneClickListener(MineFragment_ViewBinding binding,MineFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

/*
 * A debounced click listener for a bound view of TransHistoryFragment. Each click the Butter Knife
 * base class lets through calls onViewClicked, and the clicked view is not inspected.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransHistoryBindingClickListener extends DebouncingOnClickListener {
    final TransHistoryFragment_ViewBinding binding;
    final TransHistoryFragment fragment;

    TransHistoryBindingClickListener(TransHistoryFragment_ViewBinding viewBinding, TransHistoryFragment transHistoryFragment) {
        this.binding = viewBinding;
        this.fragment = transHistoryFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}

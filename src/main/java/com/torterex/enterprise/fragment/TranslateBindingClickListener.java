/*
 * A debounced click listener for a bound view of TranslateFragment. Each click that Butter Knife's
 * base class accepts calls onViewClicked, whatever view was tapped.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TranslateBindingClickListener extends DebouncingOnClickListener {
    final TranslateFragment_ViewBinding binding;
    final TranslateFragment fragment;

    TranslateBindingClickListener(TranslateFragment_ViewBinding viewBinding, TranslateFragment translateFragment) {
        this.binding = viewBinding;
        this.fragment = translateFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}

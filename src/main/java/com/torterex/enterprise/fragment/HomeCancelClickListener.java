/*
 * Glue that HomeFragment_ViewBinding creates so that a view's clicks reach HomeFragment through
 * ButterKnife's debounce.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click with its view to fragment.onViewClicked(View), the same way
 * HomeTvClickListener does.
 */
class HomeCancelClickListener extends DebouncingOnClickListener{

    final HomeFragment fragment;

    /**
     * Stored at construction but never read by doClick.
     */
    final HomeFragment_ViewBinding binding;

    HomeCancelClickListener(HomeFragment_ViewBinding homeFragmentViewBinding, HomeFragment homeFragment) {
        binding = homeFragmentViewBinding;
        fragment = homeFragment;
    }

    /**
     * DebouncingOnClickListener calls this only for the clicks it lets through.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

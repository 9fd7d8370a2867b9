/*
 * Connects a view bound by HomeFragment_ViewBinding to HomeFragment, letting ButterKnife's
 * debounce filter the clicks first.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that passes the clicked view on to fragment.onViewClicked(View).
 */
class HomeTvClickListener extends DebouncingOnClickListener{

    final HomeFragment fragment;

    /**
     * Kept from the constructor; doClick does not use it.
     */
    final HomeFragment_ViewBinding binding;

    HomeTvClickListener(HomeFragment_ViewBinding homeFragmentViewBinding, HomeFragment homeFragment) {
        binding = homeFragmentViewBinding;
        fragment = homeFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}

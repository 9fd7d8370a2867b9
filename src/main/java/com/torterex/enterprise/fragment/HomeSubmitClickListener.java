/*
 * ButterKnife click glue for HomeFragment, built by HomeFragment_ViewBinding.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that ignores the clicked view and calls the no-argument onViewClicked on the
 * fragment.
 */
class HomeSubmitClickListener extends DebouncingOnClickListener{

    final HomeFragment fragment;

    /**
     * Held, but never read in this class.
     */
    final HomeFragment_ViewBinding binding;

    HomeSubmitClickListener(HomeFragment_ViewBinding homeFragmentViewBinding, HomeFragment homeFragment) {
        binding = homeFragmentViewBinding;
        fragment = homeFragment;
    }

    @Override
    public void doClick(View view) {
        // Calls the overload that takes no View, so the handler acts the same whichever bound view
        // was clicked.
        fragment.onViewClicked();
    }
}

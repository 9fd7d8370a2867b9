/*
 * Sends taps on SafeActivity's gesture control to onViewClicked, which receives the view and must
 * tell it apart from the back and fingerprint controls.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The gesture row's debounced listener. Quick repeat taps are dropped before they reach
 * the activity.
 */
class SafeActivityGestureClickListener extends DebouncingOnClickListener {
    final SafeActivity_ViewBinding binding;
    /**
     * Must be non-null, since doClick calls it unchecked.
     */
    final SafeActivity activity;

    SafeActivityGestureClickListener(SafeActivity_ViewBinding safeActivity_ViewBinding, SafeActivity safeActivity) {
        binding = safeActivity_ViewBinding;
        activity = safeActivity;
    }

    @Override
    public void doClick(View view) {
        // It forwards the view so one onViewClicked method can serve every bound control.
        activity.onViewClicked(view);
    }

}

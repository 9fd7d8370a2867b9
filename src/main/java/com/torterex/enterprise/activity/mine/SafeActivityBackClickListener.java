/*
 * Forwards taps on SafeActivity's back control to SafeActivity.onViewClicked, the handler that the
 * fingerprint and gesture listeners also call.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The back button's debounced listener. Like the others, it funnels taps into one method.
 */
class SafeActivityBackClickListener extends DebouncingOnClickListener {
    final SafeActivity_ViewBinding binding;
    /**
     * Dereferenced in doClick without a check, so it must be non-null when the listener is built.
     */
    final SafeActivity activity;

    SafeActivityBackClickListener(SafeActivity_ViewBinding safeActivity_ViewBinding, SafeActivity safeActivity) {
        binding = safeActivity_ViewBinding;
        activity = safeActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through so the activity can branch on the source.
        activity.onViewClicked(view);
    }

}

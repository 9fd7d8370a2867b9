/*
 * Hands taps on SafeActivity's fingerprint control to onViewClicked; since the debounce flag is
 * static in the Butter Knife base, a tap on the back or gesture control also blocks this one until
 * the flag resets.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced listener forwarding to SafeActivity.onViewClicked. Repeat taps within the debounce
 * window are dropped.
 */
class SafeActivityFingerprintClickListener extends DebouncingOnClickListener {
    final SafeActivity_ViewBinding binding;
    final SafeActivity activity;

    SafeActivityFingerprintClickListener(SafeActivity_ViewBinding safeActivity_ViewBinding, SafeActivity safeActivity) {
        binding = safeActivity_ViewBinding;
        activity = safeActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded so the activity can work out which control was tapped.
        activity.onViewClicked(view);
    }

}

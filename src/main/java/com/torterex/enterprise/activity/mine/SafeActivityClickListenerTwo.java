package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The second debounced listener for SafeActivity. Quick repeat taps are dropped before they reach
 * the activity.
 */
class SafeActivityClickListenerTwo extends DebouncingOnClickListener {
    final SafeActivity_ViewBinding binding;
    final SafeActivity activity;

    SafeActivityClickListenerTwo(SafeActivity_ViewBinding safeActivity_ViewBinding, SafeActivity safeActivity) {
        binding = safeActivity_ViewBinding;
        activity = safeActivity;
    }

    @Override
    public void doClick(View view) {
        // It forwards the view so one onViewClicked method can serve every bound control.
        activity.onViewClicked(view);
    }

}

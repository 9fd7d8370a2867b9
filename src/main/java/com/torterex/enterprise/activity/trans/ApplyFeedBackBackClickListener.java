/*
 * Links ApplyFeedBackActivity's back control to onViewClicked, the single handler that the
 * permission, phone and send listeners also feed.
 */
package com.torterex.enterprise.activity.trans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base drops repeat clicks until it re-enables on the main thread; the
 * clicked view is passed to onViewClicked.
 */
class ApplyFeedBackBackClickListener extends DebouncingOnClickListener {

    final ApplyFeedBackActivity_ViewBinding binding;
    final ApplyFeedBackActivity activity;

    ApplyFeedBackBackClickListener(ApplyFeedBackActivity_ViewBinding binding, ApplyFeedBackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // activity is called without a null check, so it must be set when the listener is built.
        activity.onViewClicked(view);
    }
}

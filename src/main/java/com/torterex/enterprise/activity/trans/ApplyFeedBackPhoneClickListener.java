/*
 * Passes taps on ApplyFeedBackActivity's phone control to onViewClicked, which must tell this view
 * apart from the back, permission and send controls that reach it the same way.
 */
package com.torterex.enterprise.activity.trans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base ignores repeated clicks until it re-enables on the main thread;
 * the clicked view goes to onViewClicked.
 */
class ApplyFeedBackPhoneClickListener extends DebouncingOnClickListener {

    final ApplyFeedBackActivity_ViewBinding binding;
    final ApplyFeedBackActivity activity;

    ApplyFeedBackPhoneClickListener(ApplyFeedBackActivity_ViewBinding binding, ApplyFeedBackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

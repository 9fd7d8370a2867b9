/*
 * Carries taps on ApplyFeedBackActivity's send control to onViewClicked; a second quick tap is
 * swallowed by the base class before it gets here.
 */
package com.torterex.enterprise.activity.trans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The Butter Knife debouncing base ignores further clicks until it re-enables on the main thread;
 * the view goes to onViewClicked unchanged.
 */
class ApplyFeedBackSendClickListener extends DebouncingOnClickListener {

    final ApplyFeedBackActivity_ViewBinding binding;
    final ApplyFeedBackActivity activity;

    ApplyFeedBackSendClickListener(ApplyFeedBackActivity_ViewBinding binding, ApplyFeedBackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

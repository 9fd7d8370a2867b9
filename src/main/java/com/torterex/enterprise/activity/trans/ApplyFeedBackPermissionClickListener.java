/*
 * Feeds taps on ApplyFeedBackActivity's permission control into onViewClicked; the debounce flag
 * in the Butter Knife base is static, so a tap on the back, phone or send control blocks this one
 * too.
 */
package com.torterex.enterprise.activity.trans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Repeat clicks are dropped by Butter Knife's debouncing base until it re-enables on the main
 * thread; onViewClicked receives the view.
 */
class ApplyFeedBackPermissionClickListener extends DebouncingOnClickListener {

    final ApplyFeedBackActivity_ViewBinding binding;
    final ApplyFeedBackActivity activity;

    ApplyFeedBackPermissionClickListener(ApplyFeedBackActivity_ViewBinding binding, ApplyFeedBackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

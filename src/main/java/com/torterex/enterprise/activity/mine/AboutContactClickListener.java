/*
 * Holds the view binding and the AboutActivity given at construction. A click that passes the
 * debounce is handed on as is, so any change to what the contact control does belongs in
 * onViewClicked, not here.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for AboutActivity. Taps that repeat too quickly are suppressed.
 */
class AboutContactClickListener extends DebouncingOnClickListener {
    final AboutActivity_ViewBinding binding;
    final AboutActivity activity;

    AboutContactClickListener(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity aboutActivity) {
        binding = aboutActivity_ViewBinding;
        activity = aboutActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded so the activity can branch on the tapped control.
        activity.onViewClicked(view);
    }

}

/*
 * Built with the view binding and the LanguageActivity. Every click that gets past the debounce
 * goes to onViewClicked, which it shares with the back control, so that method must branch on the
 * view.
 */
package com.torterex.enterprise.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Does the same debounced forwarding as LanguageBackClickListener for the close icon.
 * onViewClicked receives the clicked View as its argument.
 */
class LanguageCloseClickListener extends DebouncingOnClickListener {
    final LanguageActivity_ViewBinding binding;
    final LanguageActivity target;

    LanguageCloseClickListener(LanguageActivity_ViewBinding binding, LanguageActivity languageActivity) {
        this.binding = binding;
        this.target = languageActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}

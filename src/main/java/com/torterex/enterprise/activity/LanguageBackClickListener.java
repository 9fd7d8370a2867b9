/*
 * Holds the view binding and the LanguageActivity, so clicks go through ButterKnife's debouncing
 * before reaching onViewClicked. That method gets the same call from the close listener and must
 * tell the controls apart by the View.
 */
package com.torterex.enterprise.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to LanguageActivity.onViewClicked. DebouncingOnClickListener drops a click that
 * arrives while an earlier one is still being dispatched.
 */
class LanguageBackClickListener extends DebouncingOnClickListener {
    final LanguageActivity_ViewBinding binding;
    final LanguageActivity target;

    LanguageBackClickListener(LanguageActivity_ViewBinding binding, LanguageActivity languageActivity) {
        this.binding = binding;
        this.target = languageActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}

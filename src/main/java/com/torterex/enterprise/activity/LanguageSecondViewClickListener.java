package com.torterex.enterprise.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Does the same debounced forwarding as LanguageViewClickListener for a second bound view.
 * onViewClicked receives the clicked View as its argument.
 */
class LanguageSecondViewClickListener extends DebouncingOnClickListener {
    final LanguageActivity_ViewBinding binding;
    final LanguageActivity target;

    LanguageSecondViewClickListener(LanguageActivity_ViewBinding languageActivity_ViewBinding, LanguageActivity languageActivity) {
        this.binding = languageActivity_ViewBinding;
        this.target = languageActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}

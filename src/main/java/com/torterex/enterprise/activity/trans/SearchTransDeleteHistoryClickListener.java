/*
 * Passes taps on the delete-history control to SearchTransHisroryActivity.onViewClicked; because
 * the debounce flag is static, a quick second tap here or on any other debounced control is
 * dropped.
 */
package com.torterex.enterprise.activity.trans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Repeated clicks are ignored by Butter Knife's debouncing base until it re-enables on the main
 * thread; onViewClicked gets the clicked view.
 */
class SearchTransDeleteHistoryClickListener extends DebouncingOnClickListener {

    final SearchTransHisroryActivity_ViewBinding binding;
    /**
     * Must be non-null when doClick runs.
     */
    final SearchTransHisroryActivity activity;

    SearchTransDeleteHistoryClickListener(SearchTransHisroryActivity_ViewBinding binding, SearchTransHisroryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

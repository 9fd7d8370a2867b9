/*
 * Feeds taps on SearchTransHisroryActivity's 15-days control into onViewClicked, the handler that
 * the 7-days, 3-months, back, delete-history, go-search and keyword listeners also call.
 */
package com.torterex.enterprise.activity.trans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base from Butter Knife ignores further clicks until it re-enables on the main
 * thread; onViewClicked receives the clicked view.
 */
class SearchTrans15DaysClickListener extends DebouncingOnClickListener {

    final SearchTransHisroryActivity_ViewBinding binding;
    /**
     * Must be non-null, because doClick calls it without a check.
     */
    final SearchTransHisroryActivity activity;

    SearchTrans15DaysClickListener(SearchTransHisroryActivity_ViewBinding binding, SearchTransHisroryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

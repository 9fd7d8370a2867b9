/*
 * Carries taps on the go-search control into SearchTransHisroryActivity.onViewClicked, the handler
 * shared with the keyword, history and time-range listeners.
 */
package com.torterex.enterprise.activity.trans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The Butter Knife debouncing base ignores repeat clicks until it re-enables on the main thread;
 * onViewClicked receives the view unchanged.
 */
class SearchTransGoSearchClickListener extends DebouncingOnClickListener {

    final SearchTransHisroryActivity_ViewBinding binding;
    /**
     * Dereferenced without a check in doClick, so it must be non-null.
     */
    final SearchTransHisroryActivity activity;

    SearchTransGoSearchClickListener(SearchTransHisroryActivity_ViewBinding binding, SearchTransHisroryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

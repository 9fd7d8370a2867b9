/*
 * Routes taps on the 3-months control to SearchTransHisroryActivity.onViewClicked; Butter Knife's
 * debounce flag is static, so a tap on the 15-days or 7-days control in the same frame blocks this
 * one.
 */
package com.torterex.enterprise.activity.trans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base ignores repeated clicks until it re-enables on the main thread;
 * the clicked view goes to onViewClicked unchanged.
 */
class SearchTrans3MonthsClickListener extends DebouncingOnClickListener {

    final SearchTransHisroryActivity_ViewBinding binding;
    final SearchTransHisroryActivity activity;

    SearchTrans3MonthsClickListener(SearchTransHisroryActivity_ViewBinding binding, SearchTransHisroryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

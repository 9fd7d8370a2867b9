/*
 * Sends taps on the 7-days control to SearchTransHisroryActivity.onViewClicked, which must tell
 * this view apart from the 15-days and 3-months controls that arrive the same way.
 */
package com.torterex.enterprise.activity.trans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base drops repeat clicks until it re-enables on the main thread; the
 * view is passed to onViewClicked as is.
 */
class SearchTrans7DaysClickListener extends DebouncingOnClickListener {

    final SearchTransHisroryActivity_ViewBinding binding;
    /**
     * doClick uses this unchecked, so it must be set.
     */
    final SearchTransHisroryActivity activity;

    SearchTrans7DaysClickListener(SearchTransHisroryActivity_ViewBinding binding, SearchTransHisroryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

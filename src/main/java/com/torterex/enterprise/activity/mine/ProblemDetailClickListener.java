/*
 * Debounced click listener bound through ProblemDetailActivity_ViewBinding. It calls
 * ProblemDetailActivity.onViewClicked with no argument, so the activity is not told which view was
 * clicked.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProblemDetailClickListener extends DebouncingOnClickListener {
    final ProblemDetailActivity_ViewBinding binding;
    final ProblemDetailActivity activity;

    ProblemDetailClickListener(ProblemDetailActivity_ViewBinding problemDetailActivity_ViewBinding, ProblemDetailActivity problemDetailActivity) {
        binding = problemDetailActivity_ViewBinding;
        activity = problemDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }

}

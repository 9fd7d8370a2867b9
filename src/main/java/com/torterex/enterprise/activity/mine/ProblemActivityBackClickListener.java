/*
 * Connects ProblemActivity's back control to the activity's onViewClicked, the same handler the
 * submit listener calls, so the click logic for both controls lives in the activity.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife debouncing drops a second click that comes too soon after the first.
 */
class ProblemActivityBackClickListener extends DebouncingOnClickListener {
    final ProblemActivity_ViewBinding binding;
    /**
     * doClick calls this without a null check, so it must be set at construction.
     */
    final ProblemActivity activity;

    ProblemActivityBackClickListener(ProblemActivity_ViewBinding problemActivity_ViewBinding, ProblemActivity problemActivity) {
        binding = problemActivity_ViewBinding;
        activity = problemActivity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is passed through so the activity can tell which control fired.
        activity.onViewClicked(view);
    }

}

/*
 * Routes taps on ProblemActivity's submit control to onViewClicked; the enabled flag in Butter
 * Knife's debouncing base is static, so an accepted tap on any debounced control briefly blocks
 * this one too.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The submit listener, debounced, also forwards to onViewClicked, passing the view, so shared
 * dispatch stays in one method.
 */
class ProblemActivitySubmitClickListener extends DebouncingOnClickListener {
    final ProblemActivity_ViewBinding binding;
    final ProblemActivity activity;

    /**
     * Both references are fixed here; the listener holds no other state.
     */
    ProblemActivitySubmitClickListener(ProblemActivity_ViewBinding problemActivity_ViewBinding, ProblemActivity problemActivity) {
        binding = problemActivity_ViewBinding;
        activity = problemActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed so the activity can branch on which bound control was tapped.
        activity.onViewClicked(view);
    }

}

/*
 * Passes debounced clicks on views bound by ClosePatternPswActivity_ViewBinding to
 * ClosePatternPswActivity.onViewClicked, with the clicked view, so the activity can branch on
 * which view fired.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClosePatternPswClickListener extends DebouncingOnClickListener {
    final ClosePatternPswActivity_ViewBinding binding;
    final ClosePatternPswActivity activity;

    ClosePatternPswClickListener(ClosePatternPswActivity_ViewBinding closePatternPswActivity_ViewBinding, ClosePatternPswActivity closePatternPswActivity) {
        binding = closePatternPswActivity_ViewBinding;
        activity = closePatternPswActivity;
    }

    @Override
    public void doClick(View view) {
        // The base class drops quick repeat clicks before doClick runs.
        activity.onViewClicked(view);
    }

}

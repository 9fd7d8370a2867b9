/*
 * Stores the view binding and the FeedBackDetailActivity. Every click that passes the debounce
 * goes to onViewClicked, which the back, camera, helper, message and send listeners also call, so
 * that method must branch on the view.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the feedback detail screen's album icon.
 */
class FeedBackDetailAlbumClickListener extends DebouncingOnClickListener {
    final FeedBackDetailActivity_ViewBinding binding;
    final FeedBackDetailActivity activity;

    FeedBackDetailAlbumClickListener(FeedBackDetailActivity_ViewBinding feedBackDetailActivity_ViewBinding, FeedBackDetailActivity feedBackDetailActivity) {
        binding = feedBackDetailActivity_ViewBinding;
        activity = feedBackDetailActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded so the activity can branch on the tapped control.
        activity.onViewClicked(view);
    }

}

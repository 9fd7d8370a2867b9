/*
 * Passes the camera icon's debounced clicks to FeedBackDetailActivity.onViewClicked. The album
 * icon takes the same path, so both icons meet in one method that must check which view was
 * tapped.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * For the camera icon. The activity decides what happens using the View passed to onViewClicked.
 */
class FeedBackDetailCameraClickListener extends DebouncingOnClickListener {
  final FeedBackDetailActivity_ViewBinding binding;

  final  FeedBackDetailActivity activity ;

  FeedBackDetailCameraClickListener(FeedBackDetailActivity_ViewBinding binding, FeedBackDetailActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    // The binding field is kept but never read here. Only the activity is needed to dispatch.
    activity.onViewClicked(view);
  }
}

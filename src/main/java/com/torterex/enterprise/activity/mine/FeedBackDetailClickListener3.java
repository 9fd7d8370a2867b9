package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to another feedback view. The activity decides what happens using the View passed to
 * onViewClicked.
 */
class FeedBackDetailClickListener3 extends DebouncingOnClickListener {
  final FeedBackDetailActivity_ViewBinding binding;

  final  FeedBackDetailActivity activity ;

  FeedBackDetailClickListener3(FeedBackDetailActivity_ViewBinding binding, FeedBackDetailActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    // The binding field is kept but never read here. Only the activity is needed to dispatch.
    activity.onViewClicked(view);
  }
}

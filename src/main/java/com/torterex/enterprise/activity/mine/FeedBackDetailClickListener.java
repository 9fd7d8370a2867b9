package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes every click on the bound feedback views to onViewClicked, which must tell them apart by
 * the passed View.
 */
class FeedBackDetailClickListener extends DebouncingOnClickListener {
  final FeedBackDetailActivity_ViewBinding binding;

  final  FeedBackDetailActivity activity ;

  FeedBackDetailClickListener(FeedBackDetailActivity_ViewBinding binding, FeedBackDetailActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    // Each of these listeners sends the same call to onViewClicked. Which view was clicked comes
    // only from the View argument.
    activity.onViewClicked(view);
  }
}

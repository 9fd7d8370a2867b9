/*
 * Built with the view binding and the activity it serves. After ButterKnife's debounce, a click
 * goes to onViewClicked with no filtering here, so the helper view's behaviour, like that of the
 * other five feedback controls, is set in that method.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the helper view to onViewClicked, which tells the views apart by the passed
 * View.
 */
class FeedBackDetailHelperClickListener extends DebouncingOnClickListener {
  final FeedBackDetailActivity_ViewBinding binding;

  final  FeedBackDetailActivity activity ;

  FeedBackDetailHelperClickListener(FeedBackDetailActivity_ViewBinding binding, FeedBackDetailActivity target) {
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

/*
 * Hands the message input's clicks to FeedBackDetailActivity.onViewClicked as they come through
 * the debounce. Adding work here would make this control differ from its siblings, which all
 * delegate the same way.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as FeedBackDetailHelperClickListener, for the message input.
 */
class FeedBackDetailMessageClickListener extends DebouncingOnClickListener {
  final FeedBackDetailActivity_ViewBinding binding;

  final  FeedBackDetailActivity activity ;

  FeedBackDetailMessageClickListener(FeedBackDetailActivity_ViewBinding binding, FeedBackDetailActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    // Called through DebouncingOnClickListener, so rapid repeat taps do not reach onViewClicked
    // separately.
    activity.onViewClicked(view);
  }
}

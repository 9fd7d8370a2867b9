package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as FeedBackDetailClickListener. A separate instance is made for each bound view.
 */
class FeedBackDetailClickListener2 extends DebouncingOnClickListener {
  final FeedBackDetailActivity_ViewBinding binding;

  final  FeedBackDetailActivity activity ;

  FeedBackDetailClickListener2(FeedBackDetailActivity_ViewBinding binding, FeedBackDetailActivity target) {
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

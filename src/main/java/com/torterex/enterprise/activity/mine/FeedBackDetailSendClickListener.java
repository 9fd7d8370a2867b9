/*
 * Forwards the send button's clicks to FeedBackDetailActivity.onViewClicked. The debounce in
 * DebouncingOnClickListener limits how many of a burst of taps reach that method.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * For the send button. It behaves exactly like the others.
 */
class FeedBackDetailSendClickListener extends DebouncingOnClickListener  {
  final FeedBackDetailActivity_ViewBinding binding;

  final  FeedBackDetailActivity activity ;

  FeedBackDetailSendClickListener(FeedBackDetailActivity_ViewBinding binding, FeedBackDetailActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    // Each click reaches onViewClicked only after the debounce in the superclass lets it through.
    activity.onViewClicked(view);
  }
}

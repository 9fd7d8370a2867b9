package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Last feedback forwarder. It behaves exactly like the others.
 */
class FeedBackDetailClickListener5 extends DebouncingOnClickListener  {
  final FeedBackDetailActivity_ViewBinding binding;

  final  FeedBackDetailActivity activity ;

  FeedBackDetailClickListener5(FeedBackDetailActivity_ViewBinding binding, FeedBackDetailActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    // Each click reaches onViewClicked only after the debounce in the superclass lets it through.
    activity.onViewClicked(view);
  }
}

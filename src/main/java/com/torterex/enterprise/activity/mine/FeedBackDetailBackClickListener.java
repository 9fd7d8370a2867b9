/*
 * Does no work of its own: a debounced click on back reaches FeedBackDetailActivity.onViewClicked
 * unchanged. Leaving the screen is decided there, and this class needs changing only if the target
 * method changes.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * For the back button. Adding a view means adding a matching case in onViewClicked.
 */
class FeedBackDetailBackClickListener extends DebouncingOnClickListener {
  final FeedBackDetailActivity_ViewBinding binding;

  final  FeedBackDetailActivity activity ;

  FeedBackDetailBackClickListener(FeedBackDetailActivity_ViewBinding binding, FeedBackDetailActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    // Hands over the clicked View unchanged, so onViewClicked may check its id.
    activity.onViewClicked(view);
  }
}

/*
 * Routes taps on PicReadActivity's go-top control to onViewClicked, which must tell this view
 * apart from the back, download, share and upload controls.
 */
package com.torterex.enterprise.activity.trans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The base class debounces clicks. doClick hands the clicked view to activity.onViewClicked
 * unchanged.
 */
class PicReadGoTopClickListener extends DebouncingOnClickListener {
  final PicReadActivity_ViewBinding binding;

  /**
   * Must be non-null; doClick uses it unchecked.
   */
  final PicReadActivity activity;

  PicReadGoTopClickListener(PicReadActivity_ViewBinding binding, PicReadActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}

/*
 * Debounced click listener that forwards any click to IntegralActivity.onViewClicked without
 * regard to which view was clicked; the stored binding is never read here.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralClickListener extends DebouncingOnClickListener {
  final IntegralActivity_ViewBinding binding;
  final IntegralActivity activity;

  IntegralClickListener(IntegralActivity_ViewBinding binding, IntegralActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}

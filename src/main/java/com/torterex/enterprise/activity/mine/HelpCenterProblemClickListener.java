/*
 * Holds the view binding and the HelpCenterActivity. A click on the problem control that passes
 * the debounce goes to onViewClicked unchanged, with no handling in this class.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpCenterProblemClickListener extends DebouncingOnClickListener {
  final HelpCenterActivity_ViewBinding binding;
  final HelpCenterActivity activity;

  HelpCenterProblemClickListener(HelpCenterActivity_ViewBinding binding, HelpCenterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}

/*
 * DebouncingOnClickListener filters rapid repeat clicks; each click that gets through reaches
 * doClick, which calls onViewClicked and finishes IntroduceFunctionActivity.
 */
package com.torterex.enterprise.activity.mine.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntroduceFunctionClickListener extends DebouncingOnClickListener {
  final IntroduceFunctionActivity_ViewBinding binding;

  final IntroduceFunctionActivity activity ;

  IntroduceFunctionClickListener(IntroduceFunctionActivity_ViewBinding binding,
                                 IntroduceFunctionActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}

package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second gesture login forwarder. It works the same as GesturesLoginClickListener, with one
 * instance per bound view.
 */
class GesturesLoginClickListener2 extends DebouncingOnClickListener{
  final GesturesLoginActivity_ViewBinding binding;

  final GesturesLoginActivity activity ;

  GesturesLoginClickListener2(GesturesLoginActivity_ViewBinding binding,
                              GesturesLoginActivity target) {

    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    // Passes the View through so onViewClicked can tell this view from the other bound one.
    activity.onViewClicked(view);
  }
}

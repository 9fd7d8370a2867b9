/*
 * Hands debounced clicks on the login button to GesturesLoginActivity.onViewClicked. The listener
 * adds no checks, so whatever the screen does on submit is decided by that method from the view it
 * receives.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Gesture login forwarder for the login button. It works the same as
 * GesturesLoginBackClickListener.
 */
class GesturesLoginSubmitClickListener extends DebouncingOnClickListener{
  final GesturesLoginActivity_ViewBinding binding;

  final GesturesLoginActivity activity ;

  GesturesLoginSubmitClickListener(GesturesLoginActivity_ViewBinding binding,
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

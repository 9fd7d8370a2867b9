/*
 * Stores the view binding and the GesturesLoginActivity it was made for. A click that survives the
 * debounce goes to onViewClicked with the clicked view; the submit listener calls the same method,
 * so back and submit are told apart there.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the gesture login back icon to onViewClicked. The method dispatches
 * on the given View.
 */
class GesturesLoginBackClickListener extends DebouncingOnClickListener {
  final GesturesLoginActivity_ViewBinding binding;

  final GesturesLoginActivity activity ;

  GesturesLoginBackClickListener(GesturesLoginActivity_ViewBinding binding,
                                 GesturesLoginActivity target) {

    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    // The binding reference is stored but unused. Only the activity handles the click.
    activity.onViewClicked(view);
  }
}

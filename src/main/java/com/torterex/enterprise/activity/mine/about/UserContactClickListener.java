/*
 * Debounced back-row click for UserContactActivity; each click that DebouncingOnClickListener lets
 * through calls onViewClicked, which finishes the activity.
 */
package com.torterex.enterprise.activity.mine.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserContactClickListener extends DebouncingOnClickListener {
  final UserContactActivity_ViewBinding binding;

  final  UserContactActivity activity ;

  UserContactClickListener(UserContactActivity_ViewBinding binding, UserContactActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}

/*
 * Binds UserContactActivity's title TextView and back-row click to views found under source by id.
 * A missing view or a title that is not a TextView makes the Utils calls throw, naming the field.
 * unbind nulls the title and removes the back listener, and it throws IllegalStateException if
 * called a second time.
 */
package com.torterex.enterprise.activity.mine.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class UserContactActivity_ViewBinding implements Unbinder {
  private UserContactActivity activity;

  /**
   * Held so unbind can detach the click listener.
   */
  private View clickTarget;

  public UserContactActivity_ViewBinding(UserContactActivity target, View source) {
    this.activity = target;

    View view = Utils.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = Utils.castView(view, R.id.app_title_name, "field 'appTitleName'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    clickTarget = view;
    view.setOnClickListener(new UserContactClickListener(this,target));
  }

  @Override
  public void unbind() {
    UserContactActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.appTitleName = null;

    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}

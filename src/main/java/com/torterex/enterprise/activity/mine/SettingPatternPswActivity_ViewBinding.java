/*
 * Binds SettingPatternPswActivity's title view and forwards debounced back-button clicks to
 * onViewClicked. unbind clears the title field and the listener, and throws if the bindings were
 * already cleared.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class SettingPatternPswActivity_ViewBinding implements Unbinder {
  private SettingPatternPswActivity target;

  private View backView;

  public SettingPatternPswActivity_ViewBinding(final SettingPatternPswActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
    // The back button has no field in the activity, so backView is the only reference unbind can
    // use to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPatternPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleName = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds SettingActivity's title, cache label, download checkbox and download row to layout views.
 * Clicks on the download row, back button, logout row and cache row go to onViewClicked through
 * debouncing listeners. Only the download row is also stored in an activity field; the other
 * clickable views are kept here just so unbind can remove their listeners. unbind nulls the
 * fields, detaches all four listeners, and throws if called twice.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backView;

  private View cacheView;

  private View interentView;

  private View exitView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.interentCheckbox = Utils.findRequiredViewAsType(source, R.id.interent_checkbox, "field 'interentCheckbox'", CheckBox.class);
    // The description names both the field and the method and appears in the exception if the id
    // is missing from source.
    view = Utils.findRequiredView(source, R.id.ll_interent, "field 'llInterent' and method 'onViewClicked'");
    target.llInterent = Utils.castView(view, R.id.ll_interent, "field 'llInterent'", LinearLayout.class);
    // Each clickable view is saved before its listener is set, so unbind can clear exactly the
    // listeners installed here.
    interentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onViewClicked'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the already-unbound flag, so it is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleName = null;
    target.tvCache = null;
    target.interentCheckbox = null;
    target.llInterent = null;

    interentView.setOnClickListener(null);
    interentView = null;
    backView.setOnClickListener(null);
    backView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
  }
}

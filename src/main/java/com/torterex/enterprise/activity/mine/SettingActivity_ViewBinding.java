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

  private View view2131230903;

  private View view2131230953;

  private View view2131230971;

  private View view2131231105;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.interentCheckbox = Utils.findRequiredViewAsType(source, R.id.interent_checkbox, "field 'interentCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_interent, "field 'llInterent' and method 'onViewClicked'");
    target.llInterent = Utils.castView(view, R.id.ll_interent, "field 'llInterent'", LinearLayout.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'onViewClicked'");
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onViewClicked'");
    view2131230953 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleName = null;
    target.tvCache = null;
    target.interentCheckbox = null;
    target.llInterent = null;

    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
  }
}

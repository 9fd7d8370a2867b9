/*
 * Binds HelpCenterActivity's title and list fields from its layout and routes back-button and
 * problem-button clicks to onViewClicked. Both click views are held only in this binder so unbind
 * can remove their listeners. unbind then nulls the activity's fields and refuses to run twice.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View backView;

  private View problemView;

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
    target.helpList = Utils.findRequiredViewAsType(source, R.id.helpList, "field 'helpList'", ListView.class);
    // The activity has no field for iv_back, so this view is looked up only to attach its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both click views share one onViewClicked, which separates them by view ID.
    view = Utils.findRequiredView(source, R.id.ticheng_problem, "method 'onViewClicked'");
    problemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleName = null;
    target.helpList = null;

    backView.setOnClickListener(null);
    backView = null;
    problemView.setOnClickListener(null);
    problemView = null;
  }
}

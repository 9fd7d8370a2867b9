/*
 * Connects IntroduceFunctionActivity's annotated fields and its back-row click to views under
 * source. The constructor looks up each required view by id and casts it where the field type
 * needs that. It then wires ll_back to an IntroduceFunctionClickListener. A missing id or a wrong
 * view type makes the Utils calls throw with the quoted field name. unbind clears the fields and
 * the listener; a second call throws IllegalStateException because activity is already null.
 */
package com.torterex.enterprise.activity.mine.about;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class IntroduceFunctionActivity_ViewBinding implements Unbinder {
  private IntroduceFunctionActivity activity;

  /**
   * The back view is kept so unbind can remove its listener.
   */
  private View clickTarget;

  public IntroduceFunctionActivity_ViewBinding(IntroduceFunctionActivity target, View source) {
    this.activity = target;

    View view = Utils.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = Utils.castView(view, R.id.app_title_name, "field 'appTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vp_load, "field 'vpLoad'");
    target.vpLoad = Utils
        .castView(view, R.id.vp_load, "field 'vpLoad'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.view1, "field 'v1'");
    // v1 to v3 are plain View fields, so no cast is needed.
    target.v1 = view;

    view = Utils.findRequiredView(source, R.id.view2, "field 'v2'");
    target.v2 = view;
    view = Utils.findRequiredView(source, R.id.view3, "field 'v3'");
    target.v3 = view;
    view = Utils.findRequiredView(source, R.id.ll_poi, "field 'llPoi'");
    target.llPoi = Utils.castView(view, R.id.ll_poi, "field 'llPoi'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    clickTarget = view;
    view.setOnClickListener(new IntroduceFunctionClickListener(this,target));
  }

  @Override
  public void unbind() {
    IntroduceFunctionActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.appTitleName = null;
    target.vpLoad = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.llPoi = null;

    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}

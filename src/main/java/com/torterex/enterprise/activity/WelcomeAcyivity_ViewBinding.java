/*
 * Assigns WelcomeAcyivity's welcome and ad images, guide pager, four dot views and dot row from
 * the inflated layout by id, with no click listeners wired. unbind nulls all eight fields, and
 * since it clears target first, a second call throws IllegalStateException.
 */
package com.torterex.enterprise.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class WelcomeAcyivity_ViewBinding implements Unbinder {
  private WelcomeAcyivity target;

  public WelcomeAcyivity_ViewBinding(WelcomeAcyivity target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing from source, and the typed ones also throw if the
    // view's class does not match the field.
    target.ivWel = Utils.findRequiredViewAsType(source, R.id.iv_wel, "field 'ivWel'", ImageView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.vpLoad = Utils.findRequiredViewAsType(source, R.id.vp_load, "field 'vpLoad'", ViewPager.class);
    target.dotView1 = Utils.findRequiredView(source, R.id.dot_view1, "field 'dotView1'");
    target.dotView2 = Utils.findRequiredView(source, R.id.dot_view2, "field 'dotView2'");
    target.dotView3 = Utils.findRequiredView(source, R.id.dot_view3, "field 'dotView3'");
    target.dotView4 = Utils.findRequiredView(source, R.id.dot_view4, "field 'dotView4'");
    target.llPoi = Utils.findRequiredViewAsType(source, R.id.ll_poi, "field 'llPoi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeAcyivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWel = null;
    target.ivAd = null;
    target.vpLoad = null;
    target.dotView1 = null;
    target.dotView2 = null;
    target.dotView3 = null;
    target.dotView4 = null;
    target.llPoi = null;
  }
}

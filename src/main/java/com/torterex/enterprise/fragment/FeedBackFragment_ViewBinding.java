/*
 * Binds FeedBackFragment's four view fields from a given root view and clears them again. The
 * constructor looks up each view by id as its declared type, and unbind nulls the fields.
 */
package com.torterex.enterprise.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
    this.target = target;

    // If a required view is missing from the layout, the lookup throws rather than leaving a null
    // field.
    target.lvMytrans = Utils.findRequiredViewAsType(source, R.id.lv_mytrans, "field 'lvMytrans'", ListView.class);
    target.rlListRefresh = Utils.findRequiredViewAsType(source, R.id.rl_list_refresh, "field 'rlListRefresh'", BGARefreshLayout.class);
    target.rvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'rvNodata'", RelativeLayout.class);
    target.feedTv = Utils.findRequiredViewAsType(source, R.id.feedTv, "field 'feedTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMytrans = null;
    target.rlListRefresh = null;
    target.rvNodata = null;
    target.feedTv = null;
  }
}

/*
 * Wires a FeedBackDetailActivity to its layout: eleven views are looked up by id into the
 * activity's fields, and six views get debounced click listeners that call onViewClicked. helper,
 * et_msg and iv_paizhao are both fields and click targets, while back_btn, iv_send and iv_album
 * only take clicks. The six click views are kept in private fields so unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.torterex.enterprise.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
  private FeedBackDetailActivity target;

  private View helperView;

  private View msgView;

  private View photoView;

  private View backView;

  private View sendView;

  private View albumView;

  public FeedBackDetailActivity_ViewBinding(final FeedBackDetailActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both field and click target, one lookup is cast to the field's type and
    // the same View gets the listener; the description names both uses, so a missing id is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.helper, "field 'helper' and method 'onViewClicked'");
    target.helper = Utils.castView(view, R.id.helper, "field 'helper'", TextView.class);
    helperView = view;
    // Setting a click listener also makes the view clickable, which is why the activity later
    // switches helper off again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMyfeeddetail = Utils.findRequiredViewAsType(source, R.id.rv_myfeeddetail, "field 'rvMyfeeddetail'", RecyclerView.class);
    target.rlListRefresh = Utils.findRequiredViewAsType(source, R.id.rl_list_refresh, "field 'rlListRefresh'", BGARefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The EditText gets a click listener too, so tapping the input field reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_msg, "field 'etMsg' and method 'onViewClicked'");
    target.etMsg = Utils.castView(view, R.id.et_msg, "field 'etMsg'", EditText.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWritearea = Utils.findRequiredViewAsType(source, R.id.ll_writearea, "field 'llWritearea'", LinearLayout.class);
    target.llCamer = Utils.findRequiredViewAsType(source, R.id.ll_camer, "field 'llCamer'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llFeed = Utils.findRequiredViewAsType(source, R.id.ll_feed, "field 'llFeed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_paizhao, "field 'iv_paizhao' and method 'onViewClicked'");
    target.iv_paizhao = Utils.castView(view, R.id.iv_paizhao, "field 'iv_paizhao'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back_btn, iv_send and iv_album are not stored on the activity; only this class keeps them,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album, "method 'onViewClicked'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackDetailActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it stops referencing the layout after unbinding.
    target.helper = null;
    target.rvMyfeeddetail = null;
    target.rlListRefresh = null;
    target.tvNodata = null;
    target.llContent = null;
    target.etMsg = null;
    target.llWritearea = null;
    target.llCamer = null;
    target.llAll = null;
    target.llFeed = null;
    target.iv_paizhao = null;

    // Removing each listener drops the anonymous listener that captured the activity, then the
    // stored view is released.
    helperView.setOnClickListener(null);
    helperView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    albumView.setOnClickListener(null);
    albumView = null;
  }
}

/*
 * Binds TransStatueActivity's title, step icons, status labels and two plain views from its layout
 * by id. It attaches click listeners that hold both this binding and the activity to the back and
 * close views. unbind clears every bound field and both listeners. target is nulled first, so a
 * second call throws IllegalStateException instead of touching cleared views.
 */
package com.torterex.enterprise.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class TransStatueActivity_ViewBinding implements Unbinder {
  private TransStatueActivity target;

  /**
   * Kept only so unbind can take the listener off the back view; the next field does the same for
   * the close view.
   */
  private View view2131230903;

  private View view2131231149;

  public TransStatueActivity_ViewBinding(final TransStatueActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
    target.aadIvOk1 = Utils.findRequiredViewAsType(source, R.id.aad_iv_ok1, "field 'aadIvOk1'", ImageView.class);
    target.aadTvOk = Utils.findRequiredViewAsType(source, R.id.aad_tv_ok, "field 'aadTvOk'", TextView.class);
    // Plain View fields use findRequiredView, which needs no type check but still throws if the id
    // is missing.
    target.aadLineAuditOk1 = Utils.findRequiredView(source, R.id.aad_line_audit_ok1, "field 'aadLineAuditOk1'");
    target.tvFanyi = Utils.findRequiredViewAsType(source, R.id.tv_fanyi, "field 'tvFanyi'", TextView.class);
    target.lastline = Utils.findRequiredView(source, R.id.lastline, "field 'lastline'");
    target.ivCircle4 = Utils.findRequiredViewAsType(source, R.id.iv_circle4, "field 'ivCircle4'", ImageView.class);
    target.tvTransfinish = Utils.findRequiredViewAsType(source, R.id.tv_transfinish, "field 'tvTransfinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131230903 = view;
    view.setOnClickListener(new TransStatusBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.trans_statue_close, "method 'onViewClicked'");
    view2131231149 = view;
    view.setOnClickListener(new TransStatusCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    TransStatueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleName = null;
    target.aadIvOk1 = null;
    target.aadTvOk = null;
    target.aadLineAuditOk1 = null;
    target.tvFanyi = null;
    target.lastline = null;
    target.ivCircle4 = null;
    target.tvTransfinish = null;

    // Listeners are removed as well as the references dropped, so the views keep no path back to
    // the activity.
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
  }
}

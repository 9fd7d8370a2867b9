/*
 * Finds ProblemDetailActivity's title and two text views by id and assigns them, and gives the
 * back view a click listener. unbind clears the fields, removes the listener and throws if called
 * a second time.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class ProblemDetailActivity_ViewBinding implements Unbinder {
  private ProblemDetailActivity target;

  private View backView;

  public ProblemDetailActivity_ViewBinding(final ProblemDetailActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
    target.proTvTitle = Utils.findRequiredViewAsType(source, R.id.pro_tv_title, "field 'proTvTitle'", TextView.class);
    target.proTvContent = Utils.findRequiredViewAsType(source, R.id.pro_tv_content, "field 'proTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The listener is built with this binding and the activity; the view is kept only so that
    // unbind can detach it.
    view.setOnClickListener(new ProblemDetailClickListener(this, target));
  }

  @Override
  public void unbind() {
    ProblemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleName = null;
    target.proTvTitle = null;
    target.proTvContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

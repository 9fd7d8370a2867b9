/*
 * Connects ProblemActivity's views and click handlers. The constructor finds the title, the two
 * labels, the two edit texts and the photo grid by id in the given root and assigns them to the
 * activity's fields. It then gives the back and submit views their listeners. unbind clears the
 * same fields and listeners, so the activity no longer holds these views.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  private View backView;

  private View submitView;

  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
    target.problemTvQq = Utils.findRequiredViewAsType(source, R.id.problem_tv_qq, "field 'problemTvQq'", TextView.class);
    target.problemEdQq = Utils.findRequiredViewAsType(source, R.id.problem_ed_qq, "field 'problemEdQq'", EditText.class);
    target.problemTvDescribe = Utils.findRequiredViewAsType(source, R.id.problem_tv_describe, "field 'problemTvDescribe'", TextView.class);
    target.problemEdDescribe = Utils.findRequiredViewAsType(source, R.id.problem_ed_describe, "field 'problemEdDescribe'", EditText.class);
    target.problemGrid = Utils.findRequiredViewAsType(source, R.id.problem_grid, "field 'problemGrid'", GridView.class);
    // Each listener receives this binding and the activity; a missing id fails the lookup with the
    // quoted description in the error.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new ProblemActivityBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new ProblemActivitySubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    ProblemActivity target = this.target;
    // Bindings can be cleared only once; a repeat call throws because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleName = null;
    target.problemTvQq = null;
    target.problemEdQq = null;
    target.problemTvDescribe = null;
    target.problemEdDescribe = null;
    target.problemGrid = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

/*
 * Connects an AboutActivity to its layout: the constructor looks up the title and version labels
 * by id into the activity's fields, and gives the back, contact and introduce buttons debounced
 * click listeners that all call onViewClicked. The three button views are kept in private fields
 * so unbind can detach their listeners and drop every reference, leaving the activity's view
 * fields null.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backView;

  private View contactView;

  private View introduceView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'appTitleName'", TextView.class);
    target.aboutTvVersion = Utils.findRequiredViewAsType(source, R.id.about_tv_version, "field 'aboutTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_btn_contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_btn_introduce, "method 'onViewClicked'");
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleName = null;
    target.aboutTvVersion = null;

    backView.setOnClickListener(null);
    backView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
  }
}

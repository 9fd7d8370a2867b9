/*
 * Fills IntegralActivity's eight view fields from its layout and binds the back view's click to
 * the no-argument onViewClicked. Only the back view is kept in this binder, so unbind can clear
 * its listener. The other views are simply nulled on the target.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View backView;

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the ID is absent or the view has another
    // type, so layout and field types must agree.
    target.integalNum = Utils.findRequiredViewAsType(source, R.id.integal_num, "field 'integalNum'", TextView.class);
    target.progesssValue1 = Utils.findRequiredViewAsType(source, R.id.progesss_value1, "field 'progesssValue1'", TextView.class);
    target.progesss1 = Utils.findRequiredViewAsType(source, R.id.progesss1, "field 'progesss1'", ProgressBar.class);
    target.full = Utils.findRequiredViewAsType(source, R.id.full, "field 'full'", LinearLayout.class);
    target.integralTvDate = Utils.findRequiredViewAsType(source, R.id.integral_tv_date, "field 'integralTvDate'", TextView.class);
    target.integralList = Utils.findRequiredViewAsType(source, R.id.integral_list, "field 'integralList'", ListView.class);
    target.rlListRefresh = Utils.findRequiredViewAsType(source, R.id.rl_list_refresh, "field 'rlListRefresh'", BGARefreshLayout.class);
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
    // The activity has no back field; this view is found only to attach the click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the parameterless onViewClicked to match the activity's signature. Giving that
        // method a View parameter means changing this call too.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // Guards against a double unbind; the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integalNum = null;
    target.progesssValue1 = null;
    target.progesss1 = null;
    target.full = null;
    target.integralTvDate = null;
    target.integralList = null;
    target.rlListRefresh = null;
    target.appTitleName = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

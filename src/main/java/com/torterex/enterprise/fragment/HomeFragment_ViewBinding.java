/*
 * Binds HomeFragment's views. The constructor finds each required id in source, casts it, stores
 * it in the fragment's field, and for the seven clickable ids also keeps the view and attaches a
 * listener holding this binding and the fragment. unbind reverses this by clearing every fragment
 * field and detaching each listener. It may run only once; a second call throws. Construction must
 * follow layout inflation, since a missing id makes the lookup fail.
 */
package com.torterex.enterprise.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View homeInputView;

  private View tvFromView;

  private View ivChangeView;

  private View tvToView;

  private View btSubmitView;

  private View homeTvView;

  private View homeTitleTvCancelView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and method and is used in the exception raised when the id
    // is missing from source.
    view = Utils.findRequiredView(source, R.id.homeInput, "field 'homeInput' and method 'onViewClicked'");
    // castView checks the view against EditText and reports a type mismatch with the same id and
    // description.
    target.homeInput = Utils.castView(view, R.id.homeInput, "field 'homeInput'", EditText.class);
    homeInputView = view;
    view.setOnClickListener(new HomeInputClickListener(this, target));
    // Views without a click handler are found and cast in one call.
    target.homeLvFile = Utils.findRequiredViewAsType(source, R.id.homeLvFile, "field 'homeLvFile'", ListView.class);
    target.homeRlListRefresh = Utils.findRequiredViewAsType(source, R.id.homeRlListRefresh, "field 'homeRlListRefresh'", BGARefreshLayout.class);
    target.homeRlSubmit = Utils.findRequiredViewAsType(source, R.id.homeRlSubmit, "field 'homeRlSubmit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFrom, "field 'tvFrom' and method 'onViewClicked'");
    target.tvFrom = Utils.castView(view, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    tvFromView = view;
    view.setOnClickListener(new HomeFromClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new HomeChangeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvTo, "field 'tvTo' and method 'onViewClicked'");
    target.tvTo = Utils.castView(view, R.id.tvTo, "field 'tvTo'", TextView.class);
    tvToView = view;
    view.setOnClickListener(new HomeToClickListener(this, target));
    target.llHomeTitle = Utils.findRequiredViewAsType(source, R.id.llHomeTitle, "field 'llHomeTitle'", RelativeLayout.class);
    target.homeRlLoading = Utils.findRequiredViewAsType(source, R.id.homeRlLoading, "field 'homeRlLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", TextView.class);
    btSubmitView = view;
    view.setOnClickListener(new HomeSubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.HomeTv, "field 'HomeTv' and method 'onViewClicked'");
    target.HomeTv = Utils.castView(view, R.id.HomeTv, "field 'HomeTv'", TextView.class);
    homeTvView = view;
    view.setOnClickListener(new HomeTvClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.home_title_tv_cancel, "field 'home_title_tv_cancel' and method 'onViewClicked'");
    target.home_title_tv_cancel = Utils.castView(view, R.id.home_title_tv_cancel, "field 'home_title_tv_cancel'", TextView.class);
    homeTitleTvCancelView = view;
    view.setOnClickListener(new HomeCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is cleared right after this check, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeInput = null;
    target.homeLvFile = null;
    target.homeRlListRefresh = null;
    target.homeRlSubmit = null;
    target.tvFrom = null;
    target.ivChange = null;
    target.tvTo = null;
    target.llHomeTitle = null;
    target.homeRlLoading = null;
    target.btSubmit = null;
    target.HomeTv = null;
    target.home_title_tv_cancel = null;

    // Detaching the listeners releases the listener objects that still reference the fragment.
    homeInputView.setOnClickListener(null);
    homeInputView = null;
    tvFromView.setOnClickListener(null);
    tvFromView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    tvToView.setOnClickListener(null);
    tvToView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    homeTvView.setOnClickListener(null);
    homeTvView = null;
    homeTitleTvCancelView.setOnClickListener(null);
    homeTitleTvCancelView = null;
  }
}

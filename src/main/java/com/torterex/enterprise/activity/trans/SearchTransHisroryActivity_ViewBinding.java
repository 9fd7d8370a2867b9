/*
 * Looks up each view of SearchTransHisroryActivity by id in the source view, casts it and stores
 * it in the activity's fields. It attaches a click listener to the seven clickable views and keeps
 * each of them in its own field. unbind reverses this: it nulls the activity's fields, detaches
 * every listener and drops the stored views. The target is cleared first, so a second unbind
 * throws IllegalStateException.
 */
package com.torterex.enterprise.activity.trans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torterex.enterprise.R;
import com.torterex.enterprise.utils.DeleteEditText;

public class SearchTransHisroryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SearchTransHisroryActivity target;

  /**
   * Each clickable view is kept in its own field like this one so unbind can remove its listener.
   */
  private View ivBackView2131230903;

  private View tv15daysView2131231158;

  private View tv3monthsView2131231159;

  private View tv7daysView2131231160;

  private View ivDeleteHistoryView2131230912;

  private View detKeywordView2131230812;

  private View tvGoSearchView2131231175;

  public SearchTransHisroryActivity_ViewBinding(SearchTransHisroryActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. The view is cast into the activity field and also kept in
    // a binding field.
    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView2131230903 = view;
    // The listener is given both this binding and the activity.
    view.setOnClickListener(new SearchTransBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_7days, "field 'tv7days' and method 'onViewClicked'");
    target.tv7days = Utils.castView(view, R.id.tv_7days, "field 'tv7days'", TextView.class);
    tv7daysView2131231160 = view;
    view.setOnClickListener(new SearchTrans7DaysClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_15days, "field 'tv15days' and method 'onViewClicked'");
    target.tv15days = Utils.castView(view, R.id.tv_15days, "field 'tv15days'", TextView.class);
    tv15daysView2131231158 = view;
    view.setOnClickListener(new SearchTrans15DaysClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_3months, "field 'tv3months' and method 'onViewClicked'");
    target.tv3months = Utils.castView(view, R.id.tv_3months, "field 'tv3months'", TextView.class);
    tv3monthsView2131231159 = view;
    view.setOnClickListener(new SearchTrans3MonthsClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    ivDeleteHistoryView2131230912 = view;
    view.setOnClickListener(new SearchTransDeleteHistoryClickListener(this,target));
    // Views without a click handler are looked up and cast in one step and are not kept here,
    // since they have no listener to remove.
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rvSearchHistory, "field 'rvSearchHistory'", ListView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.lvMytrans = Utils.findRequiredViewAsType(source, R.id.lv_mytrans, "field 'lvMytrans'", RecyclerView.class);
    target.rlListRefresh = Utils.findRequiredViewAsType(source, R.id.rl_list_refresh, "field 'rlListRefresh'", BGARefreshLayout.class);
    target.rvNodata = Utils.findRequiredViewAsType(source, R.id.rv_nodata, "field 'rvNodata'", RelativeLayout.class);
    target.llTransHistory = Utils.findRequiredViewAsType(source, R.id.ll_trans_history, "field 'llTransHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.det_keyword, "field 'detKeyword' and method 'onViewClicked'");
    target.detKeyword = Utils.castView(view, R.id.det_keyword, "field 'detKeyword'", DeleteEditText.class);
    detKeywordView2131230812 = view;
    view.setOnClickListener(new SearchTransKeywordClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_go_search, "field 'tvGoSearch' and method 'onViewClicked'");
    target.tvGoSearch = Utils.castView(view, R.id.tv_go_search, "field 'tvGoSearch'", TextView.class);
    tvGoSearchView2131231175 = view;
    view.setOnClickListener(new SearchTransGoSearchClickListener(this,target));
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be nulled after this.target is cleared.
    SearchTransHisroryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv7days = null;
    target.tv15days = null;
    target.tv3months = null;
    target.ivDeleteHistory = null;
    target.rvSearchHistory = null;
    target.llHistory = null;
    target.lvMytrans = null;
    target.rlListRefresh = null;
    target.rvNodata = null;
    target.llTransHistory = null;
    target.detKeyword = null;
    target.tvGoSearch = null;

    // Listeners are set to null on the stored views so those views no longer reference the
    // listeners that were given this binding and the activity.
    ivBackView2131230903.setOnClickListener(null);
    ivBackView2131230903 = null;
    tv7daysView2131231160.setOnClickListener(null);
    tv7daysView2131231160 = null;
    tv15daysView2131231158.setOnClickListener(null);
    tv15daysView2131231158 = null;
    tv3monthsView2131231159.setOnClickListener(null);
    tv3monthsView2131231159 = null;
    ivDeleteHistoryView2131230912.setOnClickListener(null);
    ivDeleteHistoryView2131230912 = null;
    detKeywordView2131230812.setOnClickListener(null);
    detKeywordView2131230812 = null;
    tvGoSearchView2131231175.setOnClickListener(null);
    tvGoSearchView2131231175 = null;
  }
}

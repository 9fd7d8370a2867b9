/*
 * Connects PicReadActivity's layout views to its fields and routes the five icon clicks to
 * onViewClicked through debouncing listeners. unbind later undoes all of it and can run only once.
 */
package com.torterex.enterprise.activity.trans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class PicReadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds it empty and throws.
   */
  private PicReadActivity target;

  /**
   * The clicked views are kept here because iv_back, iv_upload and iv_goTop have no activity field
   * but still need their listeners removed.
   */
  private View viewShare;

  private View viewDownload;

  private View viewBack;

  private View viewUpload;

  private View viewGoTop;

  public PicReadActivity_ViewBinding(final PicReadActivity target, View source) {
    this.target = target;

    // The required lookups fail when an id is missing from the layout. The quoted text names the
    // field or method in that error.
    View view;
    target.readTvFanyi = Utils.findRequiredViewAsType(source, R.id.read_tv_fanyi, "field 'readTvFanyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvHorision = Utils.findRequiredViewAsType(source, R.id.rcv_horision, "field 'rcvHorision'", RecyclerView.class);
    target.tvCurrentpager = Utils.findRequiredViewAsType(source, R.id.tv_currentpager, "field 'tvCurrentpager'", TextView.class);
    target.tvTotalpager = Utils.findRequiredViewAsType(source, R.id.tv_totalpager, "field 'tvTotalpager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "method 'onViewClicked'");
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goTop, "method 'onViewClicked'");
    viewGoTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind throws instead of
    // touching views that are gone.
    this.target = null;

    target.readTvFanyi = null;
    target.ivShare = null;
    target.ivDownload = null;
    target.rcvHorision = null;
    target.tvCurrentpager = null;
    target.tvTotalpager = null;

    // Removing the listeners drops the views' references to the activity through the click
    // handlers.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewGoTop.setOnClickListener(null);
    viewGoTop = null;
  }
}

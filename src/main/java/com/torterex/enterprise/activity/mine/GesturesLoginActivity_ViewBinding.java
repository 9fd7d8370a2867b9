/*
 * Connects GesturesLoginActivity to its layout. The constructor looks up each bound view by ID,
 * assigns it to the activity's fields, and routes clicks on the back and login views to
 * onViewClicked, which tells them apart by ID. It keeps the two clickable views so unbind can
 * detach their listeners, then clears every reference the activity holds to its views.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;
import com.torterex.enterprise.view.ChaosGestureView1;

import de.hdodenhof.circleimageview.CircleImageView;

public class GesturesLoginActivity_ViewBinding implements Unbinder {
  private GesturesLoginActivity target;

  private View backView;

  private View gestureLoginView;

  public GesturesLoginActivity_ViewBinding(final GesturesLoginActivity target, View source) {
    this.target = target;

    View view;
    target.gestloginImg = Utils.findRequiredViewAsType(source, R.id.gestlogin_img, "field 'gestloginImg'", CircleImageView.class);
    target.gesture1 = Utils.findRequiredViewAsType(source, R.id.gesture1, "field 'gesture1'", ChaosGestureView1.class);
    // The back view is both a field and a click target, so it is found once and then cast. A
    // missing ID or wrong type fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap cannot
    // open LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gestureTv = Utils.findRequiredViewAsType(source, R.id.gesture_tv, "field 'gestureTv'", TextView.class);
    // gesturelogin_login has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.gesturelogin_login, "method 'onViewClicked'");
    gestureLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GesturesLoginActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gestloginImg = null;
    target.gesture1 = null;
    target.ivBack = null;
    target.gestureTv = null;

    backView.setOnClickListener(null);
    backView = null;
    gestureLoginView.setOnClickListener(null);
    gestureLoginView = null;
  }
}

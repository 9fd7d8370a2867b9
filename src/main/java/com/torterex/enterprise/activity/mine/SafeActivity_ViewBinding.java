/*
 * Connects SafeActivity's annotated fields to views in the source layout. Clicks on the
 * fingerprint row, gesture row and back button go to onViewClicked through debouncing listeners.
 * The three clickable views are kept so unbind can detach their listeners. unbind also nulls the
 * activity's view fields and may run only once.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class SafeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings were already cleared.
   */
  private SafeActivity target;

  private View backView;

  private View fingerprintView;

  private View gestureView;

  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.app_title_name, "field 'appTitleName'", TextView.class);
    target.fingerprintCheckbox = Utils.findRequiredViewAsType(source, R.id.fingerprint_checkbox, "field 'fingerprintCheckbox'", CheckBox.class);
    // findRequiredView throws when the id is absent from source, naming the field and method in
    // its message, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.ll_fingerprint, "field 'llFingerprint' and method 'onViewClicked'");
    target.llFingerprint = Utils.castView(view, R.id.ll_fingerprint, "field 'llFingerprint'", LinearLayout.class);
    fingerprintView = view;
    // The debouncing base class ignores repeat clicks in quick succession, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gestureCheckbox = Utils.findRequiredViewAsType(source, R.id.gesture_checkbox, "field 'gestureCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_gesture, "field 'llGesture' and method 'onViewClicked'");
    target.llGesture = Utils.castView(view, R.id.ll_gesture, "field 'llGesture'", LinearLayout.class);
    gestureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local lets the null check and the clearing of target happen before any view
    // is touched; a second call throws.
    SafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleName = null;
    target.fingerprintCheckbox = null;
    target.llFingerprint = null;
    target.gestureCheckbox = null;
    target.llGesture = null;

    fingerprintView.setOnClickListener(null);
    fingerprintView = null;
    gestureView.setOnClickListener(null);
    gestureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

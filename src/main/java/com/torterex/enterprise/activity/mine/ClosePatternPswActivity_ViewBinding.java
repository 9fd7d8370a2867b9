/*
 * Binds a ClosePatternPswActivity's title label to its field and routes back-button clicks through
 * a debounced listener to onViewClicked; unbind reverses both and may run only once.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;

public class ClosePatternPswActivity_ViewBinding implements Unbinder {
  private ClosePatternPswActivity target;

  private View backView;

  public ClosePatternPswActivity_ViewBinding(final ClosePatternPswActivity target, View source) {
    this.target = target;

    View view;
    target.appTitleName = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'appTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClosePatternPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleName = null;

    // Removing the listener releases the anonymous listener that captured the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

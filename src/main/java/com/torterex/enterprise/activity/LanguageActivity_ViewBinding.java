/*
 * Wires LanguageActivity's views from its inflated layout: the search box, list and letter bar
 * fields are assigned by id and type, and the back and close views get click listeners that hold
 * both this binding and the activity. unbind clears those fields and detaches both listeners. It
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.torterex.enterprise.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torterex.enterprise.R;
import com.torterex.enterprise.utils.DeleteEditText;
import com.torterex.enterprise.view.SideBar;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  /**
   * Kept only so unbind can take the listener off the back view; the next field does the same for
   * the close view.
   */
  private View view2131230903;

  private View view2131230940;

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'searchInput'", DeleteEditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131230903 = view;
    view.setOnClickListener(new LanguageBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_personcard_close, "method 'onViewClicked'");
    view2131230940 = view;
    view.setOnClickListener(new LanguageCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.listView = null;
    target.sideBar = null;

    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
  }
}

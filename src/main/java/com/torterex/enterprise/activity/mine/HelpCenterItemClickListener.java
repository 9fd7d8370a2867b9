/*
 * Opens ProblemDetailActivity when a help-center list row is tapped, passing which row was chosen.
 */
package com.torterex.enterprise.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HelpCenterItemClickListener implements AdapterView.OnItemClickListener {
  final HelpCenterActivity activity;

  HelpCenterItemClickListener(HelpCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(activity, ProblemDetailActivity.class);
    // The zero-based row position is sent as an int extra under "problem"; the row id argument is
    // ignored.
    intent.putExtra("problem", position);
    activity.startActivity(intent);
  }
}

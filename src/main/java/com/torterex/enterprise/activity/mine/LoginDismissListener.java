/*
 * Click listener that closes LoginActivity's tipDialog, which must already exist.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

class LoginDismissListener implements View.OnClickListener {
  final LoginActivity activity;

  LoginDismissListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.tipDialog.dismiss();
  }
}

/*
 * Click listener that closes GesturesLoginActivity's tip dialog; tipDialog must be non-null when
 * the click arrives.
 */
package com.torterex.enterprise.activity.mine;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final GesturesLoginActivity activity ;

	DismissDialogClickListener(GesturesLoginActivity target) {
		this.activity = target;
	}

	@Override
	public void onClick(View view) {
		this.activity.tipDialog.dismiss();
	}
}

/*
 * Click listener that dismisses the dialog it was built with; DialogHelper puts it on the message
 * dialog's left button.
 */
package com.torterex.enterprise.utils;

import android.app.Dialog;
import android.view.View;

/** 
 * Class DismissClickListener 
 */
final class DismissClickListener implements View.OnClickListener {
	final Dialog dialog;

	DismissClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

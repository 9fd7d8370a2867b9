/*
 * On click, passes the feedback dialog to DialogHelper.callback, which is read at click time; with
 * no callback set the click does nothing, and the dialog stays open.
 */
package com.torterex.enterprise.utils;

import android.app.Dialog;
import android.view.View;

/** 
 * Class FeedbackClickListener 
 */
final class FeedbackClickListener implements View.OnClickListener {
	final Dialog dialog;

	FeedbackClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		if (DialogHelper.callback != null) {
			DialogHelper.callback.onConfirm(dialog);
		}
	}
}

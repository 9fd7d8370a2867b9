/*
 * Click listener that dismisses the dialog it was given. DialogHelper puts it on the translation
 * dialog's left button.
 */
package com.torterex.enterprise.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Class DismissDialogListener
 * 
 * @description: 消失点击事件类
 */
final class DismissDialogListener implements View.OnClickListener {
	final Dialog dialog;

	DismissDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

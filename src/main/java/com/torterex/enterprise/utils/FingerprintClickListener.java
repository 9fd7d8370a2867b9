/*
 * Shows a toast through CustomToastUtil, then dismisses the fingerprint dialog; DialogHelper makes
 * that dialog non-cancelable, so this click is its close path.
 */
package com.torterex.enterprise.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class FingerprintClickListener implements View.OnClickListener {
	final Dialog dialog;
	final Context context;
	FingerprintClickListener(Context context, Dialog dialog) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		CustomToastUtil.show(context,"指纹验证功能已打开");
		dialog.dismiss();
	}
}

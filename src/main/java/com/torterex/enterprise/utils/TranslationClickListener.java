/*
 * Confirm button listener that hands its dialog to the static DialogHelper.callback.
 */
package com.torterex.enterprise.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Class TranslationClickListener
 * 
 * @description: 确认按钮点击时间实现类
 */
final class TranslationClickListener implements View.OnClickListener {
	/**
	 * The dialog passed to onConfirm; this listener never closes it, so the callback has to.
	 */
	final Dialog dialog;

	TranslationClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Read at click time, so a callback set after creation still applies. With none set, the click
	 * is ignored.
	 */
	@Override
	public void onClick(View v) {
		if (DialogHelper.callback != null) {
			DialogHelper.callback.onConfirm(dialog);
		}
	}
}

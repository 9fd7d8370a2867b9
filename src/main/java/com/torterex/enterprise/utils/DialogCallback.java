package com.torterex.enterprise.utils;

import android.app.Dialog;

/** 
 * Class DialogCallback 
 * 
 * @description: 弹窗回调类，为不同弹窗提供统一接口
 */
public interface DialogCallback {
	/**
	 * Receives the clicked dialog, so the implementation decides whether to dismiss it.
	 */
	public void onConfirm(Dialog dialog);
}

/*
 * Turns a click on the message dialog's right button into a Handler message that carries the
 * dialog, leaving the next step to the handler's code; the dialog is not dismissed here.
 */
package com.torterex.enterprise.utils;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Class MessageClickListener
 * 
 * @description: 消息弹窗点击时间处理类
 */
final class MessageClickListener implements View.OnClickListener {
	final Dialog dialog;
	final Handler handler;

	MessageClickListener(Dialog dialog, Handler handler) {
		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Message message = new Message();
		message.what = 17;
		message.obj = dialog;
		// The handler is used without a null check.
		handler.sendMessage(message);
	}
}

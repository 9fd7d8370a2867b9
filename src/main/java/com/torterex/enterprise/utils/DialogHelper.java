/*
 * Builds the app's custom dialogs: each factory inflates a layout, wraps it in a Dialog with the
 * MyDialog style, sets its text views and attaches a click listener class from this package to
 * each button. The dialogs are returned unshown, so the caller must call show(). The static
 * callback is the shared state: setCallback stores it, and FeedbackClickListener reads it when the
 * feedback button is clicked.
 */
package com.torterex.enterprise.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torterex.enterprise.R;

/**
 * Class DialogHelper
 * 
 * @description: 弹窗工具类
 *
 */
public class DialogHelper {
	
	/**
	 * Null until setCallback runs; one value serves every feedback dialog, and a later call
	 * replaces it.
	 */
	static DialogCallback callback;
	
	/**
	 * The left button only dismisses. The right button leaves the dialog open and posts it to the
	 * handler, so the handler must be non-null by the time of the click.
	 */
	public static Dialog createMessageDialog(Context context, Handler handler, String message) {
		LayoutInflater inflater = LayoutInflater.from(context);
		
		View view = inflater.inflate(R.layout.alert_dialog_handler, null);
		Dialog dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(view);
		
		TextView messageTextView = (TextView) view.findViewById(R.id.alert_message);
		TextView leftButton = (TextView) view.findViewById(R.id.left_button);
		TextView rightButton = (TextView) view.findViewById(R.id.right_button);
		
		messageTextView.setText(message);
		leftButton.setOnClickListener(new DismissClickListener(dialog));
		rightButton.setOnClickListener(new MessageClickListener(dialog, handler));
		
		return dialog;
		
	}
	
	public static Dialog createTranslationDialog(Context context, String original, String translation) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.alert_dialog_text, null);
		
		Dialog dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(view);
		TextView tOriginal = (TextView) view.findViewById(R.id.original);
		TextView tTranslation = (TextView) view.findViewById(R.id.translation);
		TextView leftButton = (TextView) view.findViewById(R.id.left_button);
		TextView rightButton = (TextView) view.findViewById(R.id.right_button);

		tOriginal.setText("原文语言：" + original);
		tTranslation.setText("目标语言：" + translation);
		leftButton.setOnClickListener(new DismissDialogListener(dialog));
		rightButton.setOnClickListener(new TranslationClickListener(dialog));
		return dialog;
}
	
	/**
	 * The dialog has one button and a fixed message. A click runs whatever callback is set at that
	 * moment, and this code does not dismiss the dialog.
	 */
	public static Dialog createFeedbackDialog(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.alert_dialog_message, null);
		Dialog dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(view);
		TextView messageTextView = (TextView) view.findViewById(R.id.alert_message);
		TextView rightButton = (TextView) view.findViewById(R.id.right_button);
		messageTextView.setText("反馈成功");
		rightButton.setOnClickListener(new FeedbackClickListener(dialog));
	
		return dialog;
	}
	
	public static Dialog createFingerprintDialog(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.alert_dialog_finger, null);
		Dialog dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(view);
		TextView messageTextView = (TextView) view.findViewById(R.id.alert_message);
		TextView rightButton = (TextView) view.findViewById(R.id.right_button);
		messageTextView.setText("为了保证您的账户安全，开启指纹登录时，请不要在手机中预留他人指纹");
		rightButton.setOnClickListener(new FingerprintClickListener(context,dialog));
		// Back presses and outside touches won't close it, so FingerprintClickListener on the
		// right button is its only close path here.
		dialog.setCancelable(false);
		return dialog;
	}
	
	/**
	 * This is an instance method that writes the static field, so a call on any instance changes
	 * the callback for every feedback dialog.
	 */
	public void setCallback(DialogCallback callback) {
		DialogHelper.callback = callback;
	}
	

}

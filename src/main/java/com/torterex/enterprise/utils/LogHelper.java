/*
 * Logs text at error priority under a fixed tag, but only while the static level is at least
 * Log.WARN, which its initial value meets.
 */
package com.torterex.enterprise.utils;

import android.util.Log;

public class LogHelper {

	// 调试开关标识
	private static int level = Log.WARN;
	private static long lastLogTime = 0;
	private static String TAG = "grtx";
	private static final Object lock = new Object();


	public static void logError(String text) {
		if (level >= Log.WARN) {
			Log.e(TAG, text);
		}
	}
	
}

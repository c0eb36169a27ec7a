/*
 * Wraps android.util.Log so all output can be switched off with one flag. The one-argument methods
 * log under the fixed tag "applog"; the two-argument ones take the caller's tag.
 */
package com.raltaro.dfcv.framework.debug;

import android.util.Log;

public class TLog {
	public static final String LOG_TAG = "applog";
	/**
	 * Public and not final, so it can be changed at runtime; when false every method here logs
	 * nothing.
	 */
	public static boolean DEBUG = true;
	public static final void d(String message) {
		if(DEBUG) {
			Log.d(LOG_TAG, message);
		}
	}
	public static final void e(String message) {
		if(DEBUG) {
			Log.e(LOG_TAG, message);
		}
	}
	public static final void i(String message) {
		if(DEBUG) {
			Log.i(LOG_TAG, message);
		}
	}
	public static final void v(String message) {
		if(DEBUG) {
			Log.v(LOG_TAG, message);
		}
	}
	public static final void w(String message) {
		if(DEBUG) {
			Log.w(LOG_TAG, message);
		}
	}
	public static final void i(String tag, String msg) {
		if(DEBUG) {
			Log.i(tag, msg);
		}
	}
	public static final void e(String tag, String msg) {
		if(DEBUG) {
			Log.e(tag, msg);
		}
	}
}

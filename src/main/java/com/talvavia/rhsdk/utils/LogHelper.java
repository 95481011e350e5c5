/*
 * Logs at error level; String.valueOf makes a null message print as the text null.
 */
package com.talvavia.rhsdk.utils;

import android.util.Log;

public final class LogHelper {
	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}

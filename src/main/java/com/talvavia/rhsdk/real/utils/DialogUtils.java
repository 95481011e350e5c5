/*
 * Shared dialog setup: it blocks the back key and outside taps and widens the window to the
 * screen, leaving the height to the content.
 */
package com.talvavia.rhsdk.real.utils;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

public final class DialogUtils {
	/**
	 * The SDK's dialogs ask for an answer: they take the screen's width and only their buttons
	 * close them.
	 */
	public static void setupDialog(Dialog dialog) {
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		// getWindow can be null for a dialog without a window; then only the cancel rules apply.
		if (window != null) {
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}
}

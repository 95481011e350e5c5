/*
 * The same two-button consent dialog, built on the shunbsdk_dialog_user_protocol layout instead.
 */
package com.talvavia.rhsdk.real.ui.dialog;

import android.content.Context;

/**
 * The second consent, to the privacy policy; it works as ProtocolDialog does.
 */
public class UserProtocolDialog extends ProtocolDialog {
	public UserProtocolDialog(Context context) {
		super(context, "shunbsdk_dialog_user_protocol");
	}
}

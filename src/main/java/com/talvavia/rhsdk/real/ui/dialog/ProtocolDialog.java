/*
 * Consent dialog built on CommonDialog. The layout is chosen by name, so a subclass can swap it.
 * Click handlers must be set before the dialog is first created. Both buttons dismiss the dialog
 * before running their handler.
 */
package com.talvavia.rhsdk.real.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Asks the player to agree to the user agreement. Either button closes the dialog, then runs the
 * listener set for it.
 */
public class ProtocolDialog extends CommonDialog {
	private final String layoutName;
	private View.OnClickListener btnOkClick;
	private View.OnClickListener btnCancelClick;

	public ProtocolDialog(Context context) {
		this(context, "shunbsdk_dialog_protocol");
	}

	protected ProtocolDialog(Context context, String layoutName) {
		super(context);
		this.layoutName = layoutName;
	}

	public ProtocolDialog setBtnOkClick(View.OnClickListener listener) {
		btnOkClick = listener;
		return this;
	}

	public ProtocolDialog setBtnCancelClick(View.OnClickListener listener) {
		btnCancelClick = listener;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The chosen layout must contain the two button ids bound below.
		setContentView(resourceHelper.getLayoutId(layoutName));
		bind("shunbsdk_btn_ok", btnOkClick);
		bind("shunbsdk_btn_cancel", btnCancelClick);
	}

	/**
	 * Wraps the handler so the dialog closes first and still closes when the handler is null; the
	 * handler is read when onCreate runs, so setting one afterwards has no effect.
	 */
	private void bind(String name, final View.OnClickListener listener) {
		findViewByName(name).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				if (listener != null) {
					listener.onClick(view);
				}
			}
		});
	}
}

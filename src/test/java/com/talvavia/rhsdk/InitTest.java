/*
 * Walks the first-start consent flow. init opens a ProtocolDialog, accepting it opens a
 * UserProtocolDialog, and only accepting that too gives the InitResult. Declining either dialog
 * gives an ExitResult instead. After startGame, a second init opens no new dialog and reports at
 * once.
 */
package com.talvavia.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.talvavia.rhsdk.entity.ExitResult;
import com.talvavia.rhsdk.entity.InitResult;
import com.talvavia.rhsdk.real.ui.dialog.ProtocolDialog;
import com.talvavia.rhsdk.real.ui.dialog.UserProtocolDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InitTest extends SdkTestBase {
	private Dialog click(String button) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Buttons are found by resource name, so a renamed id fails only at run time.
		dialog.findViewById(activity.getResources().getIdentifier(button, "id", activity.getPackageName())).performClick();
		return dialog;
	}

	private void init() {
		sdk.initSdk(activity, results::add);
		// Runs the main looper, so any work that init posted there has run before click reads the
		// latest dialog.
		idle();
	}

	@Test
	public void firstStartAsksBothConsentsThenReportsInit() throws Exception {
		mi.userAgreed = false;
		init();
		assertEquals(ProtocolDialog.class, click("shunbsdk_btn_ok").getClass());
		Dialog second = click("shunbsdk_btn_ok");
		assertEquals(UserProtocolDialog.class, second.getClass());
		assertEquals(InitResult.Status.SECCUSS, last().getStatus());
		assertTrue(mi.userAgreed);

		startGame();
		init();
		assertSame(second, ShadowDialog.getLatestDialog());
		assertEquals(2, results.size());
		assertTrue(last() instanceof InitResult);
	}

	@Test
	public void decliningEitherConsentExits() throws Exception {
		init();
		click("shunbsdk_btn_cancel");
		startGame();
		init();
		click("shunbsdk_btn_ok");
		assertEquals(UserProtocolDialog.class, click("shunbsdk_btn_cancel").getClass());
		// Each refusal is expected to give exactly one ExitResult, so the two refusals leave two
		// results.
		assertEquals(2, results.size());
		for (Object result : results) {
			assertEquals(ExitResult.class, result.getClass());
		}
	}
}

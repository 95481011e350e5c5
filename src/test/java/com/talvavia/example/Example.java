/*
 * Runs the SDK end to end under Robolectric. A local login server knows player 20001, and the
 * Xiaomi platform is primed with a login code, that account and an exit code. The test then pumps
 * the main looper and presses OK on each dialog until the activity finishes. The server is stopped
 * at the end.
 */
package com.talvavia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talvavia.loginserver.LoginServer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts ExampleActivity under Robolectric, with the login server's stand-in on this machine and
 * the Xiaomi stand-in set to a player who agrees to both consents and confirms the exit.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws Exception {
		LoginServer server = new LoginServer();
		server.register("20001", "example_player", true, true);
		server.start(18650);
		MiCommplatform.getInstance().loginCode = 0;
		// The account's uid 20001 matches the uid registered on the server above.
		MiCommplatform.getInstance().account = new MiAccountInfo(20001, "session-20001", "玩家");
		MiCommplatform.getInstance().exitCode = 10001;
		Activity game = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		// At most 100 rounds of a 20 ms sleep, about 2 seconds plus work, and the loop ends early
		// once the activity finishes.
		for (int i = 0; i < 100 && !game.isFinishing(); i++) {
			// Idling runs the work posted to the main thread, including ServerApi's callback once
			// its worker thread has answered.
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
				ShadowDialog.getLatestDialog().findViewById(game.getResources().getIdentifier("shunbsdk_btn_ok", "id", game.getPackageName())).performClick();
			}
			// The sleep gives the login thread time to reach the server between idles.
			Thread.sleep(20);
		}
		server.stop();
	}
}

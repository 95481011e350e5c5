/*
 * Drives login from the channel's answer through to the LoginServer check. A test sets the code
 * and account that MiCommplatform.miLogin hands back, calls showLogin and waits for the result. A
 * server on 18650 is started only where a test needs one, and it is stopped in a finally so that
 * the next test can bind the port again.
 */
package com.talvavia.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.reyun.tracking.sdk.Tracking;
import com.talvavia.loginserver.LoginServer;
import com.talvavia.rhsdk.entity.BaseResult;
import com.talvavia.rhsdk.entity.LoginResult;
import com.talvavia.rhsdk.entity.LogoutResult;
import com.talvavia.rhsdk.real.RealShBSDK;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends SdkTestBase {
	private final LoginServer server = new LoginServer();

	/**
	 * Gives null when no result arrives within awaitResult's second, which is how a login the SDK
	 * answers with no result is recognised.
	 */
	private BaseResult<?> login(int code, String session) throws Exception {
		int before = results.size();
		mi.loginCode = code;
		mi.account = new MiAccountInfo(1001, session, "nick");
		sdk.showLogin(activity);
		return awaitResult(before);
	}

	@Test
	public void loginIsCheckedByTheServer() throws Exception {
		server.register("1001", "player_1001", true, true);
		server.start(18650);
		try {
			LoginResult result = (LoginResult) login(0, "session-1001");
			assertTrue(result.isSeccuss());
			assertEquals("1001", result.getUid());
			assertEquals("player_1001", result.getUserName());
			assertTrue(result.isAttestation() && result.isAdult());
			assertTrue(sdk.isLogin());
			LoginResult copy = sdk.getLoginResult();
			// getLoginResult is expected to hand out a copy, not the instance the real SDK keeps.
			assertNotSame(RealShBSDK.getInstance().getLoginResult(), copy);
			assertEquals("player_1001", copy.getUserName());
			assertTrue(copy.isAdult());
			assertEquals("1001", Tracking.loginAccount);
		} finally {
			server.stop();
		}
	}

	@Test
	public void loginFailures() throws Exception {
		assertEquals(BaseResult.Status.CANCEL, login(-12, null).getStatus());
		// -18006 is expected to give no result at all, only a toast.
		assertNull(login(-18006, null));
		assertEquals("登录操作正在进行中", ShadowToast.getTextOfLatestToast());
		assertTrue(login(-5, null).getErrorMsg().endsWith(" -5"));
		// No server is listening yet, so even code 0 with a session is expected to fail.
		assertEquals(BaseResult.Status.FAIL, login(0, "session-1001").getStatus());
		server.start(18650);
		try {
			// An empty session makes LoginServer answer code 1, and its msg is expected as the
			// error message.
			assertEquals("uid and session are required", login(0, "").getErrorMsg());
		} finally {
			server.stop();
		}
		assertFalse(sdk.isLogin());
	}

	@Test
	public void logoutEndsTheLogin() {
		// The login is planted in the real SDK directly, so logout runs without the channel or the
		// server.
		RealShBSDK.getInstance().setLoginResult(new LoginResult().setSeccuss().setUid("1001"));
		sdk.showLogout(activity);
		assertTrue(last() instanceof LogoutResult && last().isSeccuss());
		assertFalse(sdk.isLogin());
	}
}

/*
 * Checks that showExit reports a successful ExitResult and exits Tracking for code 10001, gives
 * nothing for other codes, and always succeeds once the channel's exit is turned off. Also checks
 * that each event reaches both TalkingDataGA and Tracking.
 */
package com.talvavia.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.reyun.tracking.sdk.Tracking;
import com.talvavia.rhsdk.entity.ExitResult;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ExitEventsTest extends SdkTestBase {
	@Test
	public void exitEndsTrackingAndReportsIt() {
		mi.exitCode = 10001;
		Tracking.exited = false;
		sdk.showExit(activity);
		assertTrue(last() instanceof ExitResult && last().isSeccuss());
		assertTrue(Tracking.exited);
	}

	@Test
	public void otherExitCodesStayAndTheSdkExitCanBeLeftOut() {
		mi.exitCode = 10002;
		sdk.showExit(activity);
		assertTrue(results.isEmpty());
		// The exit code stays 10002, so the success that follows comes without the channel's
		// answer.
		sdk.useSdkExit(false);
		sdk.showExit(activity);
		assertTrue(last() instanceof ExitResult && last().isSeccuss());
	}

	private static String lastOf(List<String> list) {
		return list.get(list.size() - 1);
	}

	@Test
	public void eventsReachBothAnalytics() {
		sdk.onEvent(activity, "level_up", Collections.<String, Object>singletonMap("level", 5));
		assertEquals("level_up", lastOf(TalkingDataGA.events));
		assertEquals("level_up", lastOf(Tracking.events));
		// The custom event id 7 reaches both as the string "7".
		sdk.onCustEvent(activity, 7);
		assertEquals("7", lastOf(TalkingDataGA.events));
		assertEquals("7", lastOf(Tracking.events));
	}
}

/*
 * Exercises RealShBSDK directly. It covers the application's own init of the channel, lifecycle
 * calls made before init, and how results and permission answers reach their listeners until
 * resetListeners drops them.
 */
package com.talvavia.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvavia.rhsdk.entity.ExitResult;
import com.talvavia.rhsdk.entity.InitResult;
import com.talvavia.rhsdk.real.RealSdkApi;
import com.talvavia.rhsdk.real.RealShBSDK;
import com.talvavia.rhsdk.real.entity.CRPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RealSdkTest extends SdkTestBase {
	private final RealSdkApi real = RealShBSDK.getInstance();

	@Test
	public void appStartInitsXiaomiAndAMissingAppIdFails() {
		ShunBSDKApplication app = (ShunBSDKApplication) RuntimeEnvironment.getApplication();
		assertEquals(InitResult.Status.SECCUSS, app.getInitResult().getStatus());
		// With the app id removed from the manifest meta-data, running onCreate again is expected
		// to replace the earlier init result with a failed one.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.remove("TALVAVIA_SDK_XIAOMISDK_APP_ID");
		app.onCreate();
		assertEquals(InitResult.Status.FAIL, app.getInitResult().getStatus());
	}

	@Test
	public void lifecycleBeforeInitStartsTheChannel() {
		sdk.onActivityResult(1, 0, null);
		sdk.onNewIntent(new Intent());
		// Calls made before any onCreate are expected to leave no config.
		assertNull(real.getSdkConfig());
		sdk.onCreate(activity);
		sdk.onStart(activity);
		sdk.onResume(activity);
		sdk.onPause(activity);
		sdk.onStop(activity);
		sdk.onRestart(activity);
		sdk.onDestroy(activity);
		sdk.onActivityResult(1, 0, null);
		sdk.onNewIntent(new Intent());
		// After onCreate the config holds the login URL at which AccountTest starts LoginServer.
		assertEquals("http://localhost:18650/login", real.getSdkConfig().getString("TALVAVIA_SDK_LOGIN_URL"));
	}

	@Test
	public void resultsAndPermissionsReachTheirListenersUntilReset() {
		// ExampleActivity is expected here even though the activity passed is a plain Activity.
		assertEquals("com.talvavia.example.ExampleActivity", real.getMainActivity(activity));
		List<Object> seen = new ArrayList<>();
		real.setResultListener(seen::add);
		real.setRequestPermissionListener((requestCode, permissions) -> seen.add(permissions[0]));
		CRPermission camera = new CRPermission("android.permission.CAMERA", true);
		real.onRequestPermissionsResult(3, new CRPermission[] {camera});
		ExitResult exit = new ExitResult().setSeccuss();
		real.setExitResult(exit);
		// The exit result goes both to the result listener and, through the exit listener that
		// startGame set, to results.
		assertEquals(Arrays.asList(camera, exit), seen);
		assertEquals(exit, last());

		real.resetListeners();
		real.setExitResult(new ExitResult());
		real.onRequestPermissionsResult(3, new CRPermission[] {camera});
		// After resetListeners, neither listener hears anything more: seen stays at two and
		// results at one.
		assertEquals(2, seen.size());
		assertEquals(1, results.size());
		assertNull(real.getExitListener());
	}
}

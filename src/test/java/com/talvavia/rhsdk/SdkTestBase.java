/*
 * Gives each Robolectric test a fresh SDK and a list that collects its results. startGame puts a
 * new RealSdkImpl into the singleton by reflection, builds a started Activity and points the
 * login, logout and exit listeners at results. JUnit makes a new instance per test, so results
 * starts empty each time, but a test that calls startGame again keeps its earlier results.
 */
package com.talvavia.rhsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talvavia.rhsdk.entity.BaseResult;
import com.talvavia.rhsdk.real.RealSdkImpl;
import com.talvavia.rhsdk.real.RealShBSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	protected final ITalvaviaSdk sdk = ShBSDK.getInstance();
	protected final MiCommplatform mi = MiCommplatform.getInstance();
	protected final List<BaseResult<?>> results = new ArrayList<>();
	protected Activity activity;

	/** The SDK is one per process: each test starts a new real SDK, as a new process would. */
	@Before
	public void startGame() throws Exception {
		Field impl = RealShBSDK.class.getDeclaredField("impl");
		impl.setAccessible(true);
		impl.set(RealShBSDK.getInstance(), new RealSdkImpl());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk.setLoginListener(results::add);
		sdk.setLogoutListener(results::add);
		sdk.setExitListener(results::add);
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper for up to a second, until one more result arrives. */
	protected BaseResult<?> awaitResult(int before) throws InterruptedException {
		// Fifty rounds of 20 ms bound the wait at one second. Each sleep lets work off the main
		// thread progress, and idle then runs whatever has reached the main looper.
		for (int i = 0; i < 50 && results.size() == before; i++) {
			Thread.sleep(20);
			idle();
		}
		return results.size() == before ? null : last();
	}

	protected BaseResult<?> last() {
		// Throws IndexOutOfBoundsException when results is empty, so call it only once a result is
		// known to exist.
		return results.get(results.size() - 1);
	}
}

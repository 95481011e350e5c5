/*
 * Central state and dispatcher: it keeps the latest init and login results, the game's listeners
 * and the exit choice, and forwards every call to one XiaomiSdk2 that it creates lazily. Channel
 * code reports back through the set*Result methods. These store the result where needed, call the
 * matching game listener, then the ResultListener. Calls that carry no Activity are dropped until
 * an Activity call has created the channel SDK, so the game should call initSdk or onCreate first.
 */
package com.talvavia.rhsdk.real;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvavia.rhsdk.ShunbSdkListener;
import com.talvavia.rhsdk.entity.BaseResult;
import com.talvavia.rhsdk.entity.ExitResult;
import com.talvavia.rhsdk.entity.InitResult;
import com.talvavia.rhsdk.entity.LoginResult;
import com.talvavia.rhsdk.entity.LogoutResult;
import com.talvavia.rhsdk.entity.PayParams;
import com.talvavia.rhsdk.entity.RoleData;
import com.talvavia.rhsdk.real.entity.CRPermission;
import com.talvavia.sdk.xiaomi.XiaomiSdk2;

import java.util.Map;

/**
 * Holds the results, listeners and settings, and hands every call to the channel SDK, which it
 * creates with the first Activity it is given.
 */
public class RealSdkImpl implements RealSdkApi {
	/**
	 * Created once by channel() and kept for this object's life; later Activities never replace
	 * it.
	 */
	private BaseT3Sdk channelSdk;
	private InitResult initResult = new InitResult();
	/**
	 * Never null: the channel SDK sets its attestation and adult flags before it reports a login.
	 */
	private LoginResult loginResult = new LoginResult();
	/**
	 * True by default: showExit opens the channel's exit flow unless the game turns this off.
	 */
	private boolean useSdkExit = true;
	private ShunbSdkListener.InitListener initListener;
	private ShunbSdkListener.LoginListener loginListener;
	private ShunbSdkListener.LogoutListener logoutListener;
	private ShunbSdkListener.ExitListener exitListener;
	private ResultListener resultListener;
	private RequestPermissionListener requestPermissionListener;

	/**
	 * The first Activity seen becomes the channel SDK's context, and every later call reuses that
	 * SDK whatever Activity it brings.
	 */
	private BaseT3Sdk channel(Activity activity) {
		if (channelSdk == null) {
			channelSdk = new XiaomiSdk2(activity);
		}
		return channelSdk;
	}

	/**
	 * Runs after the type-specific listener, so a ResultListener always hears a result second.
	 */
	private void onResult(BaseResult<?> result) {
		if (resultListener != null) {
			resultListener.onResult(result);
		}
	}

	@Override
	public SDKConfig getSdkConfig() {
		return channelSdk == null ? null : channelSdk.mConfig;
	}

	@Override
	public String getMainActivity(Context context) {
		// Reads the manifest on every call, so this works before the channel SDK exists.
		return new SDKConfig(context).getString("TALVAVIA_SDK_MAIN_ACTIVITY");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, CRPermission[] permissions) {
		if (requestPermissionListener != null) {
			requestPermissionListener.onRequestPermissionsResult(requestCode, permissions);
		}
	}

	@Override
	public void setInitResult(InitResult initResult) {
		// Stored before the listener runs, so a listener that calls getInitResult sees this
		// result.
		this.initResult = initResult;
		if (initListener != null) {
			initListener.onInit(initResult);
		}
		onResult(initResult);
	}

	@Override
	public void setLoginResult(LoginResult loginResult) {
		// When a channel passes getLoginResult() back, this stores the same object again; a
		// different object replaces the one channels read afterwards.
		this.loginResult = loginResult;
		if (loginListener != null) {
			loginListener.onLogin(loginResult);
		}
		onResult(loginResult);
	}

	@Override
	public void setLogoutResult(LogoutResult logoutResult) {
		// Only a successful logout clears the login: a fresh LoginResult reads UNINIT, so isLogin
		// turns false, while a failed or cancelled logout keeps the account.
		if (logoutResult.isSeccuss()) {
			loginResult = new LoginResult();
		}
		if (logoutListener != null) {
			logoutListener.onLogout(logoutResult);
		}
		onResult(logoutResult);
	}

	@Override
	public void setExitResult(ExitResult exitResult) {
		if (exitListener != null) {
			exitListener.onExit(exitResult);
		}
		onResult(exitResult);
	}

	@Override
	public InitResult getInitResult() {
		return initResult;
	}

	@Override
	public LoginResult getLoginResult() {
		return loginResult;
	}

	@Override
	public boolean isLogin() {
		// Relies on loginResult never being null: it starts set, and logout replaces it with a new
		// object.
		return loginResult.isSeccuss();
	}

	@Override
	public void setRequestPermissionListener(RequestPermissionListener requestPermissionListener) {
		this.requestPermissionListener = requestPermissionListener;
	}

	@Override
	public void setResultListener(ResultListener resultListener) {
		this.resultListener = resultListener;
	}

	@Override
	public ResultListener getResultListener() {
		return resultListener;
	}

	@Override
	public void setLoginListener(ShunbSdkListener.LoginListener listener) {
		loginListener = listener;
	}

	@Override
	public void setLogoutListener(ShunbSdkListener.LogoutListener listener) {
		logoutListener = listener;
	}

	@Override
	public ShunbSdkListener.LogoutListener getLogoutListener() {
		return logoutListener;
	}

	@Override
	public void setExitListener(ShunbSdkListener.ExitListener listener) {
		exitListener = listener;
	}

	@Override
	public ShunbSdkListener.ExitListener getExitListener() {
		return exitListener;
	}

	@Override
	public void resetListeners() {
		// Clears the game's callbacks only; stored results, the channel SDK and useSdkExit stay.
		initListener = null;
		loginListener = null;
		logoutListener = null;
		exitListener = null;
		resultListener = null;
		requestPermissionListener = null;
	}

	@Override
	public void initSdk(Activity activity, ShunbSdkListener.InitListener listener) {
		// Kept here because setInitResult, not the channel, calls it; the channel also gets it.
		initListener = listener;
		channel(activity).initSdk(activity, listener);
	}

	@Override
	public void showLogin(Activity activity) {
		channel(activity).showLogin(activity);
	}

	@Override
	public void showLogout(Activity activity) {
		channel(activity).showLogout(activity);
	}

	@Override
	public void pay(Activity activity, PayParams params, ShunbSdkListener.PayListener listener) {
		// A null PayParams reaches the channel as a null JSONObject; otherwise the channel gets
		// the params' own JSON object, not a copy.
		channel(activity).pay(activity, params == null ? null : params.toJSONObject(), listener);
	}

	@Override
	public void setRoleInfo(Activity activity, RoleData roleInfo) {
		channel(activity).setRoleInfo(activity, roleInfo);
	}

	@Override
	public void useSdkExit(boolean use) {
		useSdkExit = use;
	}

	/**
	 * Without the SDK's exit, the game has asked its player already: the exit is reported at once.
	 */
	@Override
	public void showExit(Activity activity) {
		if (useSdkExit) {
			channel(activity).showExit(activity);
		} else {
			// This still calls channel(), which creates the channel SDK if needed, just to read
			// its exit text; the result then flows through setExitResult like any other.
			setExitResult(new ExitResult().setSeccuss().setErrorMsg(channel(activity).getExitGameSuccessMsg()));
		}
	}

	@Override
	public void onEvent(Activity activity, String eventName, Map<String, Object> attributes) {
		channel(activity).onEvent(activity, eventName, attributes);
	}

	@Override
	public void onCustEvent(Activity activity, int eventCode) {
		channel(activity).onCustEvent(activity, eventCode);
	}

	@Override
	public void onCreate(Activity activity) {
		// Each lifecycle step also creates the channel SDK if it is the first call with an
		// Activity.
		channel(activity).onCreate(activity);
	}

	@Override
	public void onStart(Activity activity) {
		channel(activity).onStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		channel(activity).onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		channel(activity).onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		channel(activity).onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		channel(activity).onStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		channel(activity).onDestroy(activity);
	}

	/**
	 * These two carry no Activity: before one has created the channel SDK there is nothing to tell.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (channelSdk != null) {
			channelSdk.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		if (channelSdk != null) {
			channelSdk.onNewIntent(intent);
		}
	}
}

/*
 * The game's whole surface of the SDK: the game calls initSdk first, registers its listeners, then
 * drives login, pay, role reports and exit, and forwards each Activity lifecycle step so the
 * channel SDK sees it. Outcomes come back through the ShunbSdkListener callbacks, and login state
 * can also be read directly.
 */
package com.talvavia.rhsdk;

import android.app.Activity;
import android.content.Intent;

import com.talvavia.rhsdk.entity.LoginResult;
import com.talvavia.rhsdk.entity.PayParams;
import com.talvavia.rhsdk.entity.RoleData;

import java.util.Map;

/**
 * What a game calls on the SDK: start, account, pay, role, exit, events and the Activity lifecycle.
 */
public interface ITalvaviaSdk {
	/**
	 * Returns the login state held right now; isLogin is true exactly when this result's status is
	 * SECCUSS.
	 */
	LoginResult getLoginResult();
	void initSdk(Activity activity, ShunbSdkListener.InitListener listener);
	boolean isLogin();
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onCreate(Activity activity);
	/**
	 * A numeric event: it reaches the channel's onEvent with the number as its name and no
	 * attributes.
	 */
	void onCustEvent(Activity activity, int eventCode);
	void onDestroy(Activity activity);
	void onEvent(Activity activity, String eventName, Map<String, Object> attributes);
	void onNewIntent(Intent intent);
	void onPause(Activity activity);
	void onRestart(Activity activity);
	void onResume(Activity activity);
	void onStart(Activity activity);
	void onStop(Activity activity);
	void pay(Activity activity, PayParams params, ShunbSdkListener.PayListener listener);
	void setExitListener(ShunbSdkListener.ExitListener listener);
	void setLoginListener(ShunbSdkListener.LoginListener listener);
	void setLogoutListener(ShunbSdkListener.LogoutListener listener);
	void setRoleInfo(Activity activity, RoleData roleInfo);
	void showExit(Activity activity);
	void showLogin(Activity activity);
	void showLogout(Activity activity);
	/**
	 * When false, showExit skips the channel's exit flow and reports a successful exit at once, so
	 * the game must have confirmed with its player itself.
	 */
	void useSdkExit(boolean use);
}

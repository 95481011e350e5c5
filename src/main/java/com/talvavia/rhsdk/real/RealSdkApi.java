/*
 * Widens the game API with what channel SDKs and the SDK's own UI need: setters through which
 * results are reported, readers for stored state and listeners, the manifest settings, and a
 * catch-all ResultListener. resetListeners clears every registered callback in one call.
 */
package com.talvavia.rhsdk.real;

import android.content.Context;

import com.talvavia.rhsdk.ITalvaviaSdk;
import com.talvavia.rhsdk.ShunbSdkListener;
import com.talvavia.rhsdk.entity.ExitResult;
import com.talvavia.rhsdk.entity.InitResult;
import com.talvavia.rhsdk.entity.LoginResult;
import com.talvavia.rhsdk.entity.LogoutResult;
import com.talvavia.rhsdk.real.entity.CRPermission;

/**
 * The game's API plus what the channel SDKs use: they report each result through these setters.
 */
public interface RealSdkApi extends ITalvaviaSdk {
	/**
	 * Null until some call with an Activity has created the channel SDK.
	 */
	SDKConfig getSdkConfig();
	void onRequestPermissionsResult(int requestCode, CRPermission[] permissions);
	void setExitResult(ExitResult exitResult);
	void setInitResult(InitResult initResult);
	void setLoginResult(LoginResult loginResult);
	void setLogoutResult(LogoutResult logoutResult);
	void setRequestPermissionListener(RequestPermissionListener requestPermissionListener);
	InitResult getInitResult();
	ShunbSdkListener.LogoutListener getLogoutListener();
	ShunbSdkListener.ExitListener getExitListener();
	void resetListeners();
	String getMainActivity(Context context);
	ResultListener getResultListener();
	void setResultListener(ResultListener resultListener);
}

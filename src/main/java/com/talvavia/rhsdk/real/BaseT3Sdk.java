/*
 * Base every channel SDK extends. Building one reads the manifest settings and starts the login
 * server client and both analytics SDKs, and subclasses implement the lifecycle, login, logout,
 * exit, role and event calls. Results travel back through the protected callbacks. Init, login,
 * logout and exit results go to RealShBSDK's singleton, which stores them and notifies the game,
 * while pay results go straight to the listener saved by the latest pay call. Subclasses share the
 * singleton's LoginResult object, so flags they set survive into the final login report.
 */
package com.talvavia.rhsdk.real;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.talvavia.rhsdk.ShunbSdkListener;
import com.talvavia.rhsdk.entity.ExitResult;
import com.talvavia.rhsdk.entity.InitResult;
import com.talvavia.rhsdk.entity.LoginResult;
import com.talvavia.rhsdk.entity.LogoutResult;
import com.talvavia.rhsdk.entity.PayResult;
import com.talvavia.rhsdk.entity.RoleData;
import com.talvavia.rhsdk.real.analytics.TalkingDataGameAnalyticsSdk;
import com.talvavia.rhsdk.real.analytics.TrackingioSdk;
import com.talvavia.rhsdk.real.business.ServerApi;
import com.talvavia.rhsdk.real.business.entity.result.LoginResult0;
import com.talvavia.rhsdk.utils.LogHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * Base of a channel SDK: it owns the login server and the two analytics SDKs, and reports each
 * result through RealShBSDK, which records it and calls the game's listener.
 */
public abstract class BaseT3Sdk {
	/**
	 * The context given to the constructor; showMsg shows its toasts with it.
	 */
	protected Context mContext;
	protected final SDKConfig mConfig;
	protected ServerApi mServerApi;
	protected TalkingDataGameAnalyticsSdk mTalkingDataGameAnalyticsSdk;
	protected TrackingioSdk mTrackingioSdk;
	/**
	 * Set by pay and read by onPayCallback; a second pay before the first answers replaces it, so
	 * only the newer listener hears later results.
	 */
	private ShunbSdkListener.PayListener mPayListener;

	/**
	 * Building a channel SDK starts both analytics SDKs at once; a manifest key that is missing
	 * reads as null and is passed on as null.
	 */
	public BaseT3Sdk(Context context) {
		mContext = context;
		mConfig = new SDKConfig(context);
		// One channel id serves both analytics SDKs.
		String channel = mConfig.getString("TALVAVIA_SDK_CHANNEL");
		mServerApi = new ServerApi(mConfig.getString("TALVAVIA_SDK_LOGIN_URL"));
		mTalkingDataGameAnalyticsSdk = new TalkingDataGameAnalyticsSdk(context, mConfig.getString("TALVAVIA_SDK_TALKINGDATA_APP_ID"), channel);
		mTrackingioSdk = new TrackingioSdk(context, mConfig.getString("TALVAVIA_SDK_TRACKINGIO_APP_KEY"), channel);
	}

	public abstract void onCreate(Activity activity);
	public abstract void onStart(Activity activity);
	public abstract void onRestart(Activity activity);
	public abstract void onResume(Activity activity);
	public abstract void onPause(Activity activity);
	public abstract void onStop(Activity activity);
	public abstract void onDestroy(Activity activity);
	public abstract void onActivityResult(int requestCode, int resultCode, Intent result);
	public abstract void onNewIntent(Intent newIntent);
	public abstract void showLogin(Activity activity);
	public abstract void showLogout(Activity activity);
	public abstract void showExit(Activity activity);
	public abstract void setRoleInfo(Activity activity, RoleData roleInfo);
	public abstract void onEvent(Activity activity, String event, Map<String, Object> data);

	/**
	 * RealSdkImpl keeps the init listener; the channel reports through onSdkInitCallBack.
	 */
	public void initSdk(Activity activity, ShunbSdkListener.InitListener initListener) {
	}

	/**
	 * Overrides must call super.pay, or mPayListener stays unset and onPayCallback reports
	 * nothing.
	 */
	public void pay(Activity activity, JSONObject payParams, ShunbSdkListener.PayListener payListener) {
		mPayListener = payListener;
	}

	public void onCustEvent(Activity activity, int event) {
		// The event number becomes the event name, e.g. 1001 becomes "1001", with null attributes.
		onEvent(activity, String.valueOf(event), null);
	}

	protected void printInfo(String msg) {
		LogHelper.e(getClass().getSimpleName(), msg);
	}

	/**
	 * Toast needs a thread with a Looper, so call this from the main thread, where ServerApi's
	 * callbacks already run.
	 */
	protected void showMsg(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The real SDK's own object, so what a channel sets on it reaches the LoginListener.
	 */
	protected LoginResult getLoginResult() {
		return RealShBSDK.getInstance().getLoginResult();
	}

	protected void onSdkInitCallBack(InitResult result) {
		RealShBSDK.getInstance().setInitResult(result);
	}

	/**
	 * The login server's answer, carried into the login result that the channel may have filled.
	 */
	protected void onLoginCallback(LoginResult0 obj) {
		// uid, userName, status and message come from the server's answer. attestation and adult
		// stay as the channel set them on this same object, which is then stored again and
		// reported.
		onLoginCallback(getLoginResult().setUid(obj.getUid()).setUserName(obj.getUserName())
				.setStatus(obj.getStatus()).setErrorMsg(obj.getErrorMsg()));
	}

	protected void onLoginCallback(LoginResult result) {
		RealShBSDK.getInstance().setLoginResult(result);
	}

	protected void onLogoutCallback(LogoutResult result) {
		RealShBSDK.getInstance().setLogoutResult(result);
	}

	protected void onExitCallback(ExitResult result) {
		RealShBSDK.getInstance().setExitResult(result);
	}

	/**
	 * Without a listener, no pay has been started through pay(), and the result is dropped.
	 */
	protected void onPayCallback(PayResult result) {
		if (mPayListener != null) {
			mPayListener.onPay(result);
		}
	}

	/**
	 * Default texts that a subclass may override; RealSdkImpl.showExit uses getExitGameSuccessMsg
	 * as the message of an exit it reports itself.
	 */
	protected String getLoginSuccessMsg() {
		return "登录成功";
	}

	protected String getLoginFailMsg() {
		return "登录失败";
	}

	protected String getLoginCancelMsg() {
		return "取消登录";
	}

	protected String getPaySuccessMsg() {
		return "支付成功";
	}

	protected String getPayFailMsg() {
		return "支付失败";
	}

	protected String getPayCancelMsg() {
		return "取消支付";
	}

	protected String getExitGameSuccessMsg() {
		return "退出游戏";
	}
}

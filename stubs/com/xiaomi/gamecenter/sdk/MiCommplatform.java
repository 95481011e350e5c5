package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;

/**
 * Stand-in for Xiaomi's game-center SDK, a sign-in and billing service that can't be had here. It
 * shows no screen: login, account switch and exit answer at once with the code (and account) that
 * a test or the example sets; pay keeps the MiBuyInfo and answers unpaid unless a test sets a paid
 * code.
 */
public class MiCommplatform {
	private static final MiCommplatform instance = new MiCommplatform();

	public int loginCode = -1;
	public MiAccountInfo account;
	public int exitCode = -1;
	public int payCode = -18003;
	public MiBuyInfo buyInfo;
	public boolean userAgreed;

	public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
		if (TextUtils.isEmpty(appInfo.getAppId()) || TextUtils.isEmpty(appInfo.getAppKey())) {
			throw new IllegalArgumentException("appId and appKey are required");
		}
		listener.finishInitProcess(new ArrayList<String>(), Process.myPid());
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void onUserAgreed(Activity activity) {
		userAgreed = true;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(loginCode, loginCode == 0 ? account : null);
	}

	public void miChangeAccountLogin(Activity activity, OnLoginProcessListener listener) {
		miLogin(activity, listener);
	}

	public void miAppExit(Activity activity, OnExitListner listener) {
		listener.onExit(exitCode);
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		this.buyInfo = buyInfo;
		listener.finishPayProcess(payCode);
	}
}

/*
 * Five single-method callbacks, one per operation, each given a BaseResult subclass whose status
 * tells success, failure or cancel.
 */
package com.talvavia.rhsdk;

import com.talvavia.rhsdk.entity.ExitResult;
import com.talvavia.rhsdk.entity.InitResult;
import com.talvavia.rhsdk.entity.LoginResult;
import com.talvavia.rhsdk.entity.LogoutResult;
import com.talvavia.rhsdk.entity.PayResult;

/**
 * The callbacks a game hands to the SDK, one per kind of result.
 */
public interface ShunbSdkListener {
	interface InitListener {
		void onInit(InitResult result);
	}

	interface LoginListener {
		void onLogin(LoginResult result);
	}

	interface LogoutListener {
		void onLogout(LogoutResult result);
	}

	/**
	 * Kept per call: each pay replaces the listener of the one before it.
	 */
	interface PayListener {
		void onPay(PayResult result);
	}

	interface ExitListener {
		void onExit(ExitResult result);
	}
}

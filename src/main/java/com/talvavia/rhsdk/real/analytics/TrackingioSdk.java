/*
 * Thin wrapper over the TrackingIO SDK: the constructor starts it with an app key and a channel
 * id, and each method hands its arguments straight on.
 */
package com.talvavia.rhsdk.real.analytics;

import android.app.Application;
import android.content.Context;

import com.reyun.tracking.sdk.Tracking;

import java.util.Map;

/**
 * Hands logins, events and payments to Reyun's TrackingIO SDK.
 */
public class TrackingioSdk {
	public TrackingioSdk(Context context, String appKey, String channelId) {
		// Casts the application context, not the given one, since the library takes an
		// Application.
		Tracking.initWithKeyAndChannelId((Application) context.getApplicationContext(), appKey, channelId);
	}

	public void loginSuccess(String accountId) {
		Tracking.setLoginSuccessBusiness(accountId);
	}

	public void onEvent(String eventName, Map<String, Object> data) {
		Tracking.setEvent(eventName, data);
	}

	public void payment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
		Tracking.setPayment(transactionId, paymentType, currencyType, currencyAmount);
	}

	public void exitSdk() {
		Tracking.exitSdk();
	}
}

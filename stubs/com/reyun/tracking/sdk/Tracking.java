package com.reyun.tracking.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Reyun's TrackingIO SDK, which no registry serves. It sends nothing: it keeps what
 * it receives, so that a test can see it arrive.
 */
public class Tracking {
	public static String appKey;
	public static String loginAccount;
	public static final List<String> events = new ArrayList<>();
	public static final List<String> payments = new ArrayList<>();
	public static boolean exited;

	public static void initWithKeyAndChannelId(Application application, String appKey, String channelId) {
		Tracking.appKey = appKey;
		exited = false;
	}

	public static void setLoginSuccessBusiness(String accountId) {
		loginAccount = accountId;
	}

	/**
	 * The extra map is dropped here, though the real SDK sends it with the event.
	 */
	public static void setEvent(String eventName, Map<String, Object> extra) {
		events.add(eventName);
	}

	public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
		payments.add(transactionId + " " + currencyAmount);
	}

	public static void exitSdk() {
		exited = true;
	}
}

package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TalkingData's charge tracking (see TalkingDataGA): keeps "request orderId amount"
 * and "success orderId" in the order they arrive.
 */
public class TDGAVirtualCurrency {
	public static final List<String> charges = new ArrayList<>();

	/**
	 * Keeps orderId and amount only; TalkingData reports every argument.
	 */
	public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType) {
		charges.add("request " + orderId + " " + currencyAmount);
	}

	public static void onChargeSuccess(String orderId) {
		charges.add("success " + orderId);
	}
}

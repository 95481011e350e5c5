/*
 * Each setter writes one key into the request JSON and replaces any earlier value under that key;
 * keys never set are absent, not null.
 */
package com.talvavia.rhsdk.entity;

/**
 * An order as the game gives it. The values go straight into the JSONObject that the channel SDK's
 * pay reads.
 */
public class PayParams extends JsonParams<PayParams> {
	/** Amount in yuan; the channel takes whole yuan only. */
	public PayParams setAmount(double amount) {
		// Stored as a double, e.g. 6.0 for 6 yuan; nothing here rounds or checks it.
		return put("amount", amount);
	}

	public PayParams setCpOrderId(String cpOrderId) {
		return put("cpOrderId", cpOrderId);
	}

	/** Passed back to the game's server with the order. */
	public PayParams setAttach(String attach) {
		return put("attach", attach);
	}

	/** The role's balance. */
	public PayParams setYe(String ye) {
		return put("ye", ye);
	}

	public PayParams setIapId(String iapId) {
		return put("iapId", iapId);
	}

	public PayParams setVirtualCurrencyAmount(int virtualCurrencyAmount) {
		return put("virtualCurrencyAmount", virtualCurrencyAmount);
	}
}

/*
 * Thin wrapper over TalkingData's game analytics: the constructor starts it with an app id and a
 * channel id, and the other methods pass account, event and charge data straight through.
 * onChargeRequest and onChargeSuccess pair up by order id.
 */
package com.talvavia.rhsdk.real.analytics;

import android.content.Context;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

/**
 * Hands accounts, events and charges to TalkingData's game analytics SDK.
 */
public class TalkingDataGameAnalyticsSdk {
	public TalkingDataGameAnalyticsSdk(Context context, String appId, String channelId) {
		TalkingDataGA.init(context, appId, channelId);
	}

	/**
	 * accountType and gender are the ordinals of TalkingData's AccountType and Gender.
	 */
	public void setAccount(String accountId, int accountType, double level, String gameServer, String accountName, int age, int gender) {
		// setAccount returns the account object that the following setters fill in.
		TDGAAccount account = TDGAAccount.setAccount(accountId);
		// The enum is indexed by position, so accountType must lie in 0 to values().length - 1, or
		// this throws ArrayIndexOutOfBoundsException; the same holds for gender below.
		account.setAccountType(TDGAAccount.AccountType.values()[accountType]);
		// Truncates toward zero: a level of 12.9 is sent as 12.
		account.setLevel((int) level);
		account.setGameServer(gameServer);
		account.setAccountName(accountName);
		account.setAge(age);
		account.setGender(TDGAAccount.Gender.values()[gender]);
	}

	public void onEvent(String eventId, Map<String, Object> data) {
		TalkingDataGA.onEvent(eventId, data);
	}

	public void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType) {
		TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
	}

	public void onChargeSuccess(String orderId) {
		TDGAVirtualCurrency.onChargeSuccess(orderId);
	}
}

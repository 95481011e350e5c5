package com.xiaomi.gamecenter.sdk.entry;

/** Part of the stand-in for Xiaomi's game-center SDK (see MiCommplatform). */
public class MiAppInfo {
	private String appId;
	private String appKey;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppKey() {
		return appKey;
	}
}

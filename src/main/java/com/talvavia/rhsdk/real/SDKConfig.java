/*
 * Reads the app's manifest meta-data once, at construction. A failure, or a manifest without
 * meta-data, leaves an empty Bundle, so getString returns null instead of throwing.
 */
package com.talvavia.rhsdk.real;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The SDK's settings: the app's manifest meta-data. A failed read leaves them empty.
 */
public class SDKConfig {
	private Bundle metaData;

	public SDKConfig(Context context) {
		try {
			metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (metaData == null) {
			metaData = new Bundle();
		}
	}

	public String getString(String key) {
		return metaData.getString(key);
	}
}

/*
 * Reads Xiaomi channel settings from the application's manifest meta-data. Each method returns a
 * fixed fallback ("" or false) when the context is null or the lookup throws.
 */
package com.talvavia.sdk.xiaomi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ConfigUtil {
	public static String readAppId(Context context) {
		if (context == null) {
			return "";
		}
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// If the application has no meta-data, metaData is null and the resulting exception
			// falls through to the "" return. A missing key returns null rather than "".
			return appInfo.metaData.getString("TALVAVIA_SDK_XIAOMISDK_APP_ID");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String readAppKey(Context context) {
		if (context == null) {
			return "";
		}
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return appInfo.metaData.getString("TALVAVIA_SDK_XIAOMISDK_APP_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static boolean showProtocol(Context context) {
		if (context == null) {
			return false;
		}
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// A missing key gives 0, so only an integer value of exactly 1 turns the protocol
			// dialogs on.
			int result = appInfo.metaData.getInt("TALVAVIA_SDK_XIAOMISDK_SHOW_PROTOCOL", 0);
			return result == 1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}

/*
 * Looks up resource ids by name at runtime in the app's own package; Resources.getIdentifier
 * returns 0 for a name it cannot find.
 */
package com.talvavia.rhsdk.real.res;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the app's own package, as the game merges them into its R.
 */
public class ResourceHelper {
	private final Context context;

	public ResourceHelper(Context context) {
		this.context = context;
	}

	private int getIdentifier(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public int getId(String name) {
		return getIdentifier(name, "id");
	}

	public int getLayoutId(String name) {
		return getIdentifier(name, "layout");
	}
}

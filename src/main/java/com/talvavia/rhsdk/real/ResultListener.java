/*
 * Catch-all observer; pay results never reach it.
 */
package com.talvavia.rhsdk.real;

import com.talvavia.rhsdk.entity.BaseResult;

/**
 * Hears every init, login, logout and exit result, after the listener of its own kind.
 */
public interface ResultListener {
	void onResult(BaseResult<?> result);
}

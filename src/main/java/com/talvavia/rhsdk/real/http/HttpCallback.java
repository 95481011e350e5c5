/*
 * One-method callback; ServerApi calls it once per login call.
 */
package com.talvavia.rhsdk.real.http;

/**
 * Gets a request's answer on the main thread.
 */
public interface HttpCallback<T> {
	void callback(T obj);
}

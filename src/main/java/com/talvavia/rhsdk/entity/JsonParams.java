/*
 * Builds a request body as a JSONObject, one setter call at a time; toJSONObject hands out that
 * same object, so later puts still change what a caller holds.
 */
package com.talvavia.rhsdk.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request values kept in the JSONObject that is sent on; the setters of a subclass chain.
 */
@SuppressWarnings("unchecked")
public abstract class JsonParams<T extends JsonParams<T>> {
	private final JSONObject json = new JSONObject();

	protected T put(String key, Object value) {
		try {
			// A JSONException is only logged: the key is left out and the chain goes on.
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return (T) this;
	}

	public JSONObject toJSONObject() {
		return json;
	}
}

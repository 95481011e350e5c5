package com.talvavia.rhsdk.real.business.entity.params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channel's account, as the login server receives it: ext is the channel's session.
 */
public class LoginParams {
	private final JSONObject json = new JSONObject();

	private LoginParams put(String key, String value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	public LoginParams setUid(String uid) {
		return put("uid", uid);
	}

	public LoginParams setExt(String ext) {
		return put("ext", ext);
	}

	public LoginParams setUserName(String userName) {
		return put("userName", userName);
	}

	public LoginParams setPf(String pf) {
		return put("pf", pf);
	}

	public LoginParams setNickName(String nickName) {
		return put("nickName", nickName);
	}

	public LoginParams setAvatar(String avatar) {
		return put("avatar", avatar);
	}

	public JSONObject toJSONObject() {
		return json;
	}
}

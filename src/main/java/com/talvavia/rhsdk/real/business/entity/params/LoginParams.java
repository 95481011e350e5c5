/*
 * Request body for ServerApi.login: each setter writes one key of the JSON that requestLogin
 * posts, and unset keys are left out of the body.
 */
package com.talvavia.rhsdk.real.business.entity.params;

import com.talvavia.rhsdk.entity.JsonParams;

/**
 * The channel's account, as the login server receives it: ext is the channel's session.
 */
public class LoginParams extends JsonParams<LoginParams> {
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
}

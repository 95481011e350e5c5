/*
 * Parsed login-server reply: setAccount stores uid, userName and ext together, and BaseT3Sdk
 * copies uid, userName, status and message into the game's LoginResult.
 */
package com.talvavia.rhsdk.real.business.entity.result;

import com.talvavia.rhsdk.entity.BaseResult;

/**
 * The login server's answer: the SDK's account for the channel's one, and its ext JSON.
 */
public class LoginResult0 extends BaseResult<LoginResult0> {
	private String uid;
	private String userName;
	private String ext;

	public LoginResult0 setAccount(String uid, String userName, String ext) {
		this.uid = uid;
		this.userName = userName;
		this.ext = ext;
		return this;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public String getExt() {
		return ext;
	}
}

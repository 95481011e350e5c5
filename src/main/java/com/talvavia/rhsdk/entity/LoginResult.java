/*
 * Login outcome: the account's uid and name plus the attestation and adult flags, which channels
 * fill in before the login server answers; copy gives a detached snapshot of all six values.
 */
package com.talvavia.rhsdk.entity;

public class LoginResult extends BaseResult<LoginResult> {
	private String uid;
	private String userName;
	private boolean attestation;
	private boolean adult;

	public LoginResult setUid(String uid) {
		this.uid = uid;
		return this;
	}

	public LoginResult setUserName(String userName) {
		this.userName = userName;
		return this;
	}

	public LoginResult setAttestation(boolean attestation) {
		this.attestation = attestation;
		return this;
	}

	public LoginResult setAdult(boolean adult) {
		this.adult = adult;
		return this;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isAttestation() {
		return attestation;
	}

	public boolean isAdult() {
		return adult;
	}

	/**
	 * A new object with every field copied, so later changes to the shared login result do not
	 * reach it.
	 */
	public LoginResult copy() {
		return new LoginResult().setStatus(getStatus()).setErrorMsg(getErrorMsg()).setUid(uid)
				.setUserName(userName).setAttestation(attestation).setAdult(adult);
	}

	@Override
	public String toString() {
		return super.toString() + " uid=" + uid + " userName=" + userName + " attestation=" + attestation + " adult=" + adult;
	}
}

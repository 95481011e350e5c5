package com.tendcloud.tenddata;

/**
 * Stand-in for TalkingData's account (see TalkingDataGA): the last account set stays readable.
 */
public class TDGAAccount {
	public enum AccountType { ANONYMOUS, REGISTERED }

	public enum Gender { UNKNOW, MALE, FEMALE }

	public static TDGAAccount current;
	public final String accountId;
	public AccountType accountType;
	public int level;
	public String gameServer;
	public String accountName;
	public int age;
	public Gender gender;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		current = new TDGAAccount(accountId);
		return current;
	}

	/**
	 * The setters only store their value, whereas TalkingData's account reports each one.
	 */
	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setGameServer(String gameServer) {
		this.gameServer = gameServer;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}
}

/*
 * Role report handed to the channel SDK through setRoleInfo: chained setters fill it, and unset
 * fields stay null, 0 or Gender.UNKNOWN.
 */
package com.talvavia.rhsdk.entity;

public class RoleData {
	/**
	 * getValue gives 0, 1 or 2, in declaration order, so for each constant ordinal() and
	 * getValue() agree.
	 */
	public enum Gender {
		UNKNOWN(0), MALE(1), FEMALE(2);

		private final int value;

		Gender(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	private String roleId;
	private String roleName;
	/**
	 * Level and VIP are doubles; a level given to TalkingDataGameAnalyticsSdk.setAccount is cut to
	 * an int there, so 12.9 becomes 12.
	 */
	private double roleLevel;
	private double vip;
	private String partyName;
	private String zoneName;
	private int age;
	private Gender gender = Gender.UNKNOWN;

	public RoleData setRoleId(String roleId) {
		this.roleId = roleId;
		return this;
	}

	public RoleData setRoleName(String roleName) {
		this.roleName = roleName;
		return this;
	}

	public RoleData setRoleLevel(double roleLevel) {
		this.roleLevel = roleLevel;
		return this;
	}

	public RoleData setVip(double vip) {
		this.vip = vip;
		return this;
	}

	public RoleData setPartyName(String partyName) {
		this.partyName = partyName;
		return this;
	}

	public RoleData setZoneName(String zoneName) {
		this.zoneName = zoneName;
		return this;
	}

	public RoleData setAge(int age) {
		this.age = age;
		return this;
	}

	/**
	 * A null is stored as given; nothing here puts UNKNOWN back.
	 */
	public RoleData setGender(Gender gender) {
		this.gender = gender;
		return this;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public double getRoleLevel() {
		return roleLevel;
	}

	public double getVip() {
		return vip;
	}

	public String getPartyName() {
		return partyName;
	}

	public String getZoneName() {
		return zoneName;
	}

	public int getAge() {
		return age;
	}

	public Gender getGender() {
		return gender;
	}
}

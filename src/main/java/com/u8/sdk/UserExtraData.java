/*
 * Role data the game submits to the channel SDK; plain fields with no checks. dataType picks the
 * report: in the report test 10, 12, 13 and 14 become 1001 to 1004, while 11 sends nothing.
 */
package com.u8.sdk;

public class UserExtraData {

	private int dataType;
	/**
	 * Sent as zoneId in the report test.
	 */
	private int serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	private String partyName;
	private String vip;
	private int moneyNum;
	/**
	 * A String, unlike the ints beside it; in the report test an unset level is sent as 0.
	 */
	private String roleLevel;
	private String power;
	/**
	 * An unset 0 is sent as roleCTime=-1 in the report test.
	 */
	private long roleCreateTime;
	/**
	 * In the report test this is sent only for types 10 and 14; types 12 and 13 send -1.
	 */
	private long roleLevelUpTime;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public int getMoneyNum() {
		return moneyNum;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public long getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public long getRoleLevelUpTime() {
		return roleLevelUpTime;
	}

	public void setRoleLevelUpTime(long roleLevelUpTime) {
		this.roleLevelUpTime = roleLevelUpTime;
	}
}

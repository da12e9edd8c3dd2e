/*
 * Order details the game passes when it starts a payment; plain fields with no checks, so any of
 * them may be null or zero.
 */
package com.u8.sdk;

public class PayParams {

	/**
	 * The game's own order id; in the pay test it appears as cpOrderId and also as ext in the
	 * built order.
	 */
	private String orderID;
	private String productId;
	private String productName;
	/**
	 * Whole units as an int; the pay test sets 6 and expects realPayMoney=6.
	 */
	private int price;
	private int ratio;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	/**
	 * In the tests this is a JSON object whose sign and time become the order's sign and
	 * orderTime.
	 */
	private String ext;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getRatio() {
		return ratio;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}
}

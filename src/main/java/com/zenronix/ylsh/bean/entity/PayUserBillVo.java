/*
 * Serializable carrier for one bill's payment result. It holds ten string fields covering
 * description, channel, merchant, money, order number and time, query id, tn and user ids, plus a
 * nested UserBillVo. Accessors pass values through untouched.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

/**
 * 二维码支付结果信息
 */

public class PayUserBillVo implements Serializable {
	private static final long serialVersionUID = 8071590825253852165L;
	private String billDesc;
	private String channelType;
	private String mercId;
	/**
	 * money is kept as text, and this class neither parses nor checks it, so callers convert it
	 * before any arithmetic.
	 */
	private String money;
	private String orderNo;
	/**
	 * The order time is also a plain string, with no format enforced here.
	 */
	private String orderTimeStr;
	private String queryBillId;
	private String tn;
	private UserBillVo userBillVo;
	private String userId;
	private String userNum;
	
	
	
	public String getBillDesc() {
		return billDesc;
	}
	public String getChannelType() {
		return channelType;
	}
	public String getMercId() {
		return mercId;
	}
	public String getMoney() {
		return money;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getOrderTimeStr() {
		return orderTimeStr;
	}
	public String getQueryBillId() {
		return queryBillId;
	}
	public String getTn() {
		return tn;
	}
	/**
	 * Returns the nested object itself, so changes made through it alter this bill's data. It is
	 * null until set.
	 */
	public UserBillVo getUserBillVo() {
		return userBillVo;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserNum() {
		return userNum;
	}
	public void setBillDesc(String billDesc) {
		this.billDesc = billDesc;
	}
	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}
	public void setMercId(String mercId) {
		this.mercId = mercId;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setOrderTimeStr(String orderTimeStr) {
		this.orderTimeStr = orderTimeStr;
	}
	public void setQueryBillId(String queryBillId) {
		this.queryBillId = queryBillId;
	}
	public void setTn(String tn) {
		this.tn = tn;
	}
	public void setUserBillVo(UserBillVo userBillVo) {
		this.userBillVo = userBillVo;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserNum(String userNum) {
		this.userNum = userNum;
	}
	
	
	
}

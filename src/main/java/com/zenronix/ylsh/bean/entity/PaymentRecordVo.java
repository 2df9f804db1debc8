/*
 * Holds the fields of one payment record; it offers getters only and, being Serializable, can
 * travel as an Intent extra.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

/**
 * A non-tax / traffic fine payment record (queryNontaxPaymentRecords.json rows,
 * queryUserBillStatus.json result).
 */
public class PaymentRecordVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 1 未缴费, 2 已缴费, 3 缴费失败 */
	private int state;
	private String barCd;
	private String usrInfo;
	private String chargeIdx;
	/** 账单描述 (JSON of UserBillVo) */
	private String remark;
	private String mercName;
	private String userNum;
	/**
	 * The amount is kept and returned as text; it is never parsed here.
	 */
	private String money;
	/** epoch milliseconds */
	private long payTime;

	public int getState() {
		return state;
	}

	public String getBarCd() {
		return barCd;
	}

	public String getUsrInfo() {
		return usrInfo;
	}

	public String getChargeIdx() {
		return chargeIdx;
	}

	public String getRemark() {
		return remark;
	}

	public String getMercName() {
		return mercName;
	}

	public String getUserNum() {
		return userNum;
	}

	public String getMoney() {
		return money;
	}

	/**
	 * As a long it fits DateFormatUtil.formatDateTime(long); a value of 0 there gives the epoch's
	 * date, not "".
	 */
	public long getPayTime() {
		return payTime;
	}
}

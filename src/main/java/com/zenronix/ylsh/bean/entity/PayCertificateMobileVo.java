/*
 * Serializable record of one ticket earned by a purchase: a status code, a consumed flag, validity
 * text, a message and a ticket code, each stored and returned unchanged.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户消费产生的奖券信息;
 */
public class PayCertificateMobileVo implements Serializable {
	private static final long serialVersionUID = 4759176969541106281L;
	private Date invalid_date;
	/**
	 * status is a primitive int and consumed a primitive boolean, so unset instances report 0 and
	 * false.
	 */
	private int status;
	private boolean consumed;
	private String validTime;
	private String message;
	private String ticket_code;
	
	/**
	 * Returns the Date object held in the field, not a copy.
	 */
	public Date getInvalid_date() {
		return invalid_date;
	}
	public String getMessage() {
		return message;
	}
	public int getStatus() {
		return status;
	}
	public String getTicket_code() {
		return ticket_code;
	}
	public String getValidTime() {
		return validTime;
	}
	public boolean isConsumed() {
		return consumed;
	}
	public void setConsumed(boolean consumed) {
		this.consumed = consumed;
	}
	// 传入的值被忽略
	public void setInvalid_date(Date invalid_date) {
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTicket_code(String ticket_code) {
		this.ticket_code = ticket_code;
	}
	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}
	
}

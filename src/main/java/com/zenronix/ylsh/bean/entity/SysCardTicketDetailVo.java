/*
 * Serializable bean for one coupon instance, like SysCardTicketDetailBean. It holds times only as
 * strings and links the whole coupon group as a nested SysCardTicketVo rather than copying the
 * group's name. Each accessor stores or returns its field as given, with no checks or conversions.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

public class SysCardTicketDetailVo implements Serializable{

	private static final long serialVersionUID = -6117401913152099178L;
	/*id*/
	private Long id;
	/*优惠券组id*/
	private Long cardTicketId;
	/*优惠券卡密*/
	private String cardTicketNumber;
	/*券状态 0-未使用  1-已使用 2-未生效 3-已过期*/
	private Integer ticketStatus;
	/*使用时间*/
	private String startTimeString;
	/*券有效期时间*/
	private String endTimeString;
	/*状态*/
	private String statuString;
	/*优惠券使用商户id*/
	private Long consumeMerchantId;
	/*优惠券使用商户名称*/
	private String consumeMerchantName;
	/*属性1*/
	private String attribute1;
	/*属性2*/
	private String attribute2;
	/*属性3*/
	private Long attribute3;
	/*属性4*/
	private Long attribute4;
	/*属性5*/
	private Date attribute5;
	/*使用数量*/
	private Integer index;
	/*编号*/
	private Integer sn;
	/*优惠券组信息*/
	private SysCardTicketVo sysCardTicketVo;
	
	
	/**
	 * The attribute slots are typed two String, two Long and one Date, as in the group class.
	 */
	public String getAttribute1() {
		return attribute1;
	}
	public String getAttribute2() {
		return attribute2;
	}
	public Long getAttribute3() {
		return attribute3;
	}
	public Long getAttribute4() {
		return attribute4;
	}
	public Date getAttribute5() {
		return attribute5;
	}
	/**
	 * cardTicketId is a separate field from the nested group object, so setting either does not
	 * change the other.
	 */
	public Long getCardTicketId() {
		return cardTicketId;
	}
	public String getCardTicketNumber() {
		return cardTicketNumber;
	}
	public Long getConsumeMerchantId() {
		return consumeMerchantId;
	}
	public String getConsumeMerchantName() {
		return consumeMerchantName;
	}
	/**
	 * Times exist only as strings here, so no Date is available to compare, and any parsing falls
	 * to the caller.
	 */
	public String getEndTimeString() {
		return endTimeString;
	}
	public Long getId() {
		return id;
	}
	/**
	 * index and sn are Integers and may be null, so unboxing them without a check throws
	 * NullPointerException.
	 */
	public Integer getIndex() {
		return index;
	}
	public Integer getSn() {
		return sn;
	}
	
	public String getStartTimeString() {
		return startTimeString;
	}
	/**
	 * statuString is set independently of ticketStatus.
	 */
	public String getStatuString() {
		return statuString;
	}
	/**
	 * Returns the nested group object itself, so edits through it show in this instance. It is
	 * null until set.
	 */
	public SysCardTicketVo getSysCardTicketVo() {
		return sysCardTicketVo;
	}
	/**
	 * This Integer is null when unset, and no check restricts it to the listed codes.
	 */
	public Integer getTicketStatus() {
		return ticketStatus;
	}
	public void setAttribute1(String attribute1) {
		this.attribute1 = attribute1;
	}
	public void setAttribute2(String attribute2) {
		this.attribute2 = attribute2;
	}
	public void setAttribute3(Long attribute3) {
		this.attribute3 = attribute3;
	}
	public void setAttribute4(Long attribute4) {
		this.attribute4 = attribute4;
	}
	public void setAttribute5(Date attribute5) {
		this.attribute5 = attribute5;
	}
	public void setCardTicketId(Long cardTicketId) {
		this.cardTicketId = cardTicketId;
	}
	public void setCardTicketNumber(String cardTicketNumber) {
		this.cardTicketNumber = cardTicketNumber;
	}
	public void setConsumeMerchantId(Long consumeMerchantId) {
		this.consumeMerchantId = consumeMerchantId;
	}
	public void setConsumeMerchantName(String consumeMerchantName) {
		this.consumeMerchantName = consumeMerchantName;
	}
	public void setEndTimeString(String endTimeString) {
		this.endTimeString = endTimeString;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setIndex(Integer index) {
		this.index = index;
	}
	public void setSn(Integer sn) {
		this.sn = sn;
	}
	
	public void setStartTimeString(String startTimeString) {
		this.startTimeString = startTimeString;
	}
	public void setStatuString(String statuString) {
		this.statuString = statuString;
	}
	public void setSysCardTicketVo(SysCardTicketVo sysCardTicketVo) {
		this.sysCardTicketVo = sysCardTicketVo;
	}
	public void setTicketStatus(Integer ticketStatus) {
		this.ticketStatus = ticketStatus;
	}
	
	
	
	
}

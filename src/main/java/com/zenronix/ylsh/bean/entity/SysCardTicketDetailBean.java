/*
 * Serializable bean for one coupon instance. It holds the coupon's id, group id and name, number,
 * status code and text, and start and end times in both Date and String form. It also holds the
 * merchant that used it, five attribute slots, a use count and a list of merchants. Paired fields,
 * such as a Date and its String or a status code and its text, are separate, and this class never
 * derives one from the other. Accessors store and return values as given.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SysCardTicketDetailBean implements Serializable {

	
	private static final long serialVersionUID = 121986582749854892L;
	/*id*/
	private Long id;
	/*优惠券组id*/
	private Long cardTicketId;
	/*优惠券组名称*/
	private String cardTicketName;
	/*优惠券卡密*/
	private String cardTicketNumber;
	/*券状态 0-未使用  1-已使用 2-未生效 3-已过期*/
	private Integer ticketStatus;
	/*使用时间*/
	private Date startTime;
	/*使用时间*/
	private String startTimeString;
	/*券有效期时间*/
	private Date endTime;
	/*失效时间*/
	private String endTimeString;
	/*状态*/
	private String statuString;
	/*优惠券使用商户id*/
	private Long consumeMerchantId;
	/*优惠券使用商户名称*/
	private String consumeMerchantName;
	/*备注*/
	private String remark;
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
	/*优惠券组编号*/
	private Integer sn;
	/*卡券所属类型0 卡  1券*/
	private String cardTicketTypeString;
	/*券的商户信息*/
	List<SysMerchantVo> mercVos;
	/**
	 * The five attribute slots differ in type: two String, two Long and one Date.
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
	public Long getCardTicketId() {
		return cardTicketId;
	}
	public String getCardTicketName() {
		return cardTicketName;
	}
	public String getCardTicketNumber() {
		return cardTicketNumber;
	}
	public String getCardTicketTypeString() {
		return cardTicketTypeString;
	}
	public Long getConsumeMerchantId() {
		return consumeMerchantId;
	}
	public String getConsumeMerchantName() {
		return consumeMerchantName;
	}
	/**
	 * endTime and endTimeString are filled separately, and nothing here formats the Date into the
	 * string.
	 */
	public Date getEndTime() {
		return endTime;
	}
	public String getEndTimeString() {
		return endTimeString;
	}
	public Long getId() {
		return id;
	}
	/**
	 * index and sn are Integers and may be null.
	 */
	public Integer getIndex() {
		return index;
	}
	/**
	 * mercVos has no access modifier, so classes in this package may read or replace it without
	 * this getter. It is null until set.
	 */
	public List<SysMerchantVo> getMercVos() {
		return mercVos;
	}
	public String getRemark() {
		return remark;
	}
	public Integer getSn() {
		return sn;
	}
	/**
	 * startTime and startTimeString are separate in the same way as the end times.
	 */
	public Date getStartTime() {
		return startTime;
	}
	public String getStartTimeString() {
		return startTimeString;
	}
	/**
	 * statuString is independent of ticketStatus, so updating the code does not update this text.
	 */
	public String getStatuString() {
		return statuString;
	}
	/**
	 * This Integer is null when unset, and no check keeps it to the codes noted on the field.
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
	
	public void setCardTicketName(String cardTicketName) {
		this.cardTicketName = cardTicketName;
	}
	public void setCardTicketNumber(String cardTicketNumber) {
		this.cardTicketNumber = cardTicketNumber;
	}
	public void setCardTicketTypeString(String cardTicketTypeString) {
		this.cardTicketTypeString = cardTicketTypeString;
	}
	public void setConsumeMerchantId(Long consumeMerchantId) {
		this.consumeMerchantId = consumeMerchantId;
	}
	public void setConsumeMerchantName(String consumeMerchantName) {
		this.consumeMerchantName = consumeMerchantName;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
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
	/**
	 * Stores the caller's list reference, not a copy.
	 */
	public void setMercVos(List<SysMerchantVo> mercVos) {
		this.mercVos = mercVos;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSn(Integer sn) {
		this.sn = sn;
	}
	
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public void setStartTimeString(String startTimeString) {
		this.startTimeString = startTimeString;
	}
	public void setStatuString(String statuString) {
		this.statuString = statuString;
	}
	public void setTicketStatus(Integer ticketStatus) {
		this.ticketStatus = ticketStatus;
	}
	

	
	
}

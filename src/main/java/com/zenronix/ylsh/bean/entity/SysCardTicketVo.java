/*
 * Serializable bean for a coupon group. It holds the type code and type text, name, face value or
 * discount, total issued, number, and applicable merchant names and ids as single strings. It also
 * holds the image path, start and end times in Date and String form, five attribute slots, a
 * remark, the creator and the creation time. All accessors pass values through unchanged, and
 * paired fields are never derived from each other here.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

public class SysCardTicketVo  implements Serializable{
	
	

	private static final long serialVersionUID = 2650374864390010140L;
	/**id*/
	private Long id;
	/**优惠券所属类型0 卡  1券*/
	private String cardTicketType;
	/**优惠券所属类型0 卡  1券*/
	private String cardTicketTypeString;
	/**优惠券组名称*/
	private String cardTicketName;
	/**固定面值 折扣金额  人民币  例：九折   取值 0.9*/
	private String cardTicketNumber;
	/**该类型发放总量*/
	private Long cardTicketSum;
	/**编号*/
	private Integer sn;
	/**券的应用商家 不具体关联*/
	private String merchantNames;
	/**券的应用商家id 不具体关联*/
	private String merchantIds;
	/**券图片路径*/
	private String imgPath;
	/**券的使用时间*/
	private Date startTime;
	/**券的使用时间*/
	private String startTimeString;
	/**券的失效时间*/
	private Date endTime;
	/**券的失效时间*/
	private String endTimeString;
	/**属性*/
	private String attribute1;/**属性*/
	/**
	 * Each trailing doc comment on these lines documents the field declared on the following line,
	 * since a doc comment belongs to the next declaration.
	 */
	private String attribute2;/**属性*/
	private Long attribute3;/**属性*/
	private Long attribute4;/**属性*/
	private Date attribute5;
	/**备注*/
	private String remark;
	/**    券创建人员*/
	private Long creatorId;
	/**    券创建日期*/
	private Date createTime;
	/**状态*/
	private String statuString;
	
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
	public String getCardTicketName() {
		return cardTicketName;
	}
	/**
	 * The value is text such as 0.9, and it is not parsed here, so a caller must convert it to a
	 * number before multiplying a price.
	 */
	public String getCardTicketNumber() {
		return cardTicketNumber;
	}
	/**
	 * This Long is null when unset, and unboxing it without a check throws NullPointerException.
	 */
	public Long getCardTicketSum() {
		return cardTicketSum;
	}
	/**
	 * cardTicketType and cardTicketTypeString are set independently, so the code and its text can
	 * disagree.
	 */
	public String getCardTicketType() {
		return cardTicketType;
	}
	public String getCardTicketTypeString() {
		return cardTicketTypeString;
	}
	/**
	 * createTime is returned as the stored Date itself, so mutating it changes this object.
	 */
	public Date getCreateTime() {
		return createTime;
	}
	public Long getCreatorId() {
		return creatorId;
	}
	/**
	 * endTime and endTimeString are separate fields, and neither setter updates the other. The
	 * same holds for the start times.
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
	public String getImgPath() {
		return imgPath;
	}
	/**
	 * merchantIds and merchantNames are each one string, and this class does not split them into
	 * lists.
	 */
	public String getMerchantIds() {
		return merchantIds;
	}
	public String getMerchantNames() {
		return merchantNames;
	}
	public String getRemark() {
		return remark;
	}
	public Integer getSn() {
		return sn;
	}
	public Date getStartTime() {
		return startTime;
	}
	public String getStartTimeString() {
		return startTimeString;
	}
	/**
	 * statuString is free text with no matching status code field in this class.
	 */
	public String getStatuString() {
		return statuString;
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
	public void setCardTicketName(String cardTicketName) {
		this.cardTicketName = cardTicketName;
	}
	public void setCardTicketNumber(String cardTicketNumber) {
		this.cardTicketNumber = cardTicketNumber;
	}
	public void setCardTicketSum(Long cardTicketSum) {
		this.cardTicketSum = cardTicketSum;
	}
	public void setCardTicketType(String cardTicketType) {
		this.cardTicketType = cardTicketType;
	}
	public void setCardTicketTypeString(String cardTicketTypeString) {
		this.cardTicketTypeString = cardTicketTypeString;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setCreatorId(Long creatorId) {
		this.creatorId = creatorId;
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
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public void setMerchantIds(String merchantIds) {
		this.merchantIds = merchantIds;
	}
	public void setMerchantNames(String merchantNames) {
		this.merchantNames = merchantNames;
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
	
	
	

	
	

}

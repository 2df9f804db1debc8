/*
 * Represents one order as a serializable bean joining raw values with display text and nested
 * objects: a coupon (SysCouponVo), goods (SysGoodVo and a MenuGdsRefVos list) and payment
 * certificates (a PayCertificateMobileVo list). It has a no-argument constructor and getters and
 * setters that only read or assign a field. Display fields such as statusString, typeString,
 * isSendString and the time strings sit beside the values they describe but are set separately, so
 * filling one leaves the other unchanged.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SysOrderVo implements Serializable {
    
	private static final long serialVersionUID = -8307728389972411023L;

	
	private Long userId;
	private String userIdString;
	private Long id;
	private Integer status;
	private String statusString;
	private String orderNo;//	订单编号
	private String createTimeString;
	/**
	 * Money is held as Double, so sums carry binary rounding (0.1 + 0.2 gives 0.30000000000000004)
	 * and comparing totalMoney with payAmount by == can fail for amounts that print alike.
	 */
	private Double totalMoney;
	private String couName;//	优惠卷名称
	/**
	 * An Integer here while SysOrderPayCalcVo holds couId as a Long, so copying between the two
	 * needs an explicit conversion such as intValue or longValue.
	 */
	private Integer couId;//	优惠卷ID
	private String goodImage;//	订单商品主图
	private String goodName;//		订单商品名称
	/**
	 * Two text forms of the payment time, payTimeString1 and payTimeString2, exist beside payTime;
	 * nothing here keeps the three in step.
	 */
	private String payTimeString1; //	订单支付时间
	private String certNo; //	凭证号

	/**
	 * A String, while SysMerchantVo.id is a Long, so matching an order to a merchant needs a
	 * conversion.
	 */
	private String mercId; //	商户id
	private String mercIdString; //	商户名称
	/**
	 * Primitive int, like isSend and isRefund, so these three read 0 when never set and cannot
	 * hold null, unlike the Integer flags such as isMember and isPush.
	 */
	private int type;  //	订单类型
	private String typeString;  //	订单类型
	private int isSend; //	是否发货
	private String isSendString; //	是否发货
	private String sendAddr; //	发货地址
	private int isRefund;  //	是否退款
	private String couTypeString;
	private Double payAmount;  //	支付金额
	private Integer usePoint;  //	使用积分
	private String updateTimeString;
	private Date updateTime;  //	更新时间
	private Integer isMember;  //	是否使用会员折扣
	private String payTimeString2;
	private Date payTime;  //	支付时间
	private String mobile; //	用户手机号
	private Integer isPush;  //	是否推送给优惠券发布者
	private Integer firstFlag; //		是否第一次
	private Integer goodNum;  //	商品数量
	private Date createTime;  //	创建时间
	/**
	 * Reached only through getQn and setQn, so JavaBean introspection exposes this field as the
	 * property qn rather than tn.
	 */
	private String tn; 
	private String remark;
	private SysCouponVo sysCouponVo;
	/**
	 * Lists are kept by reference: the setter stores the caller's list and the getter returns it,
	 * so adding to it outside changes this order.
	 */
	private List<PayCertificateMobileVo> payCertificateMobileVo;//凭证
	private Integer isStatistics;  //	统计标志
	
	private Integer isDelete;
	/**
	 * Held as a String, unlike the Integer flags such as isDelete, so it is compared as text
	 * rather than as a number.
	 */
	private String isAllCheck;
	private SysGoodVo goodVo;

	private List<MenuGdsRefVos> menuGdsRefVos;

	/**
	 * The explicit empty constructor lets reflective frameworks create an order with all fields at
	 * defaults and then fill it through the setters.
	 */
	public SysOrderVo(){
	}



	public String getCertNo() {
		return certNo;
	}

	public Integer getCouId() {
		return couId;
	}

	public String getCouName() {
		return couName;
	}

	public String getCouTypeString() {
		return couTypeString;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getCreateTimeString() {
		return createTimeString;
	}


	public Integer getFirstFlag() {
		return firstFlag;
	}

	public String getGoodImage() {
		return goodImage;
	}

	public String getGoodName() {
		return goodName;
	}

	public Integer getGoodNum() {
		return goodNum;
	}

	public SysGoodVo getGoodVo() {
		return goodVo;
	}

	public Long getId() {
		return id;
	}

	public String getIsAllCheck() {
		return isAllCheck;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public Integer getIsMember() {
		return isMember;
	}

	public Integer getIsPush() {
		return isPush;
	}

	/**
	 * Returns a primitive, so an order whose refund state was never set reads 0 rather than null.
	 */
	public int getIsRefund() {
		return isRefund;
	}

	public int getIsSend() {
		return isSend;
	}

	public String getIsSendString() {
		return isSendString;
	}

	public Integer getIsStatistics() {
		return isStatistics;
	}

	public List<MenuGdsRefVos> getMenuGdsRefVos() {
		return menuGdsRefVos;
	}

	public String getMercId() {
		return mercId;
	}

	public String getMercIdString() {
		return mercIdString;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public Double getPayAmount() {
		return payAmount;
	}

	public List<PayCertificateMobileVo> getPayCertificateMobileVo() {
		return payCertificateMobileVo;
	}

	public Date getPayTime() {
		return payTime;
	}

	public String getPayTimeString1() {
		return payTimeString1;
	}

	public String getPayTimeString2() {
		return payTimeString2;
	}

	public String getQn() {
		return tn;
	}

	public String getRemark() {
		return remark;
	}

	public String getSendAddr() {
		return sendAddr;
	}

	public Integer getStatus() {
		return status;
	}

	public String getStatusString() {
		return statusString;
	}


	public SysCouponVo getSysCouponVo() {
		return sysCouponVo;
	}

	public Double getTotalMoney() {
		return totalMoney;
	}

	public int getType() {
		return type;
	}

	public String getTypeString() {
		return typeString;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public String getUpdateTimeString() {
		return updateTimeString;
	}

	public Integer getUsePoint() {
		return usePoint;
	}

	public Long getUserId() {
		return userId;
	}

	public String getUserIdString() {
		return userIdString;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public void setCouId(Integer couId) {
		this.couId = couId;
	}

	public void setCouName(String couName) {
		this.couName = couName;
	}

	public void setCouTypeString(String couTypeString) {
		this.couTypeString = couTypeString;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCreateTimeString(String createTimeString) {
		this.createTimeString = createTimeString;
	}

	public void setFirstFlag(Integer firstFlag) {
		this.firstFlag = firstFlag;
	}

	public void setGoodImage(String goodImage) {
		this.goodImage = goodImage;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public void setGoodNum(Integer goodNum) {
		this.goodNum = goodNum;
	}

	public void setGoodVo(SysGoodVo goodVo) {
		this.goodVo = goodVo;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsAllCheck(String isAllCheck) {
		this.isAllCheck = isAllCheck;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public void setIsMember(Integer isMember) {
		this.isMember = isMember;
	}

	public void setIsPush(Integer isPush) {
		this.isPush = isPush;
	}

	/**
	 * Takes an int, so passing a null Integer throws NullPointerException on unboxing before the
	 * assignment.
	 */
	public void setIsRefund(int isRefund) {
		this.isRefund = isRefund;
	}

	public void setIsSend(int isSend) {
		this.isSend = isSend;
	}

	public void setIsSendString(String isSendString) {
		this.isSendString = isSendString;
	}

	public void setIsStatistics(Integer isStatistics) {
		this.isStatistics = isStatistics;
	}

	public void setMenuGdsRefVos(List<MenuGdsRefVos> menuGdsRefVos) {
		this.menuGdsRefVos = menuGdsRefVos;
	}

	public void setMercId(String mercId) {
		this.mercId = mercId;
	}

	public void setMercIdString(String mercIdString) {
		this.mercIdString = mercIdString;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPayAmount(Double payAmount) {
		this.payAmount = payAmount;
	}

	public void setPayCertificateMobileVo(List<PayCertificateMobileVo> payCertificateMobileVo) {
		this.payCertificateMobileVo = payCertificateMobileVo;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public void setPayTimeString1(String payTimeString1) {
		this.payTimeString1 = payTimeString1;
	}

	public void setPayTimeString2(String payTimeString2) {
		this.payTimeString2 = payTimeString2;
	}

	public void setQn(String tn) {
		this.tn = tn;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSendAddr(String sendAddr) {
		this.sendAddr = sendAddr;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setStatusString(String statusString) {
		this.statusString = statusString;
	}

	public void setSysCouponVo(SysCouponVo sysCouponVo) {
		this.sysCouponVo = sysCouponVo;
	}

	public void setTotalMoney(Double totalMoney) {
		this.totalMoney = totalMoney;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTypeString(String typeString) {
		this.typeString = typeString;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateTimeString(String updateTimeString) {
		this.updateTimeString = updateTimeString;
	}

	public void setUsePoint(Integer usePoint) {
		this.usePoint = usePoint;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setUserIdString(String userIdString) {
		this.userIdString = userIdString;
	}

}

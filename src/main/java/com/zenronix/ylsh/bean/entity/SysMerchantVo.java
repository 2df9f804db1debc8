/*
 * Holds one merchant record as a serializable bean whose methods only read or assign a field, with
 * no checks or derivation between fields. Many values come in pairs, a raw code or id beside a
 * text field of the same name ending in String (mercType and mercTypeString, sector and
 * sectorString, expandor and expandorString), and each side is set on its own, so filling one
 * never fills the other. Boxed fields read as null until set, while the primitive ones (indFee,
 * auditflag, payFlag, flag) read as 0.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

public class SysMerchantVo implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps streams written earlier readable after compatible changes;
	 * changing it makes Java deserialization of those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -2079149662688502105L;
	/**
	 * Boxed Long, so null on a new instance; parentId on other records is a String, so matching a
	 * child to this id needs a conversion.
	 */
	private Long id;
	/**
	 * Public even though it also has accessors, so code can assign it directly and bypass
	 * setSortLetters.
	 */
	public String sortLetters;  //显示数据拼音的首字母
	private Long userId;
	private String mercName;
	// 账户身份
	private Long belongVir;
	/**
	 * The array is kept by reference: setSysRoleIds stores the caller's array and getSysRoleIds
	 * returns that same array, so changing its elements outside this object changes the role ids
	 * held here.
	 */
	private Long[] sysRoleIds;
	private String belongVirString;
	private String legal;
	private String mobile;
	private String email;
	private String cardId;
	private String logoPath;
	private String certPath;
	private String coopPath;
	private String mercMsg;
	private String mercMemo;
	private String mercAddr;
	// 商户类型
	private Integer mercType;
	private String mercTypeString;
	// 提成
	private Float saleCommission;
	// 台牌费
	private float indFee;
	// 行业类别
	private Integer sector;
	private String sectorString;
	// 签约时间
	private Date signedTime;
	// 上线时间
	private Date onlineTime;
	// 扩张人
	private Integer expandor;
	private String expandorString;
	private String virName;
	/**
	 * Stored as text rather than a number, so ordering records by distance numerically needs
	 * parsing first; string order puts "10" before "9".
	 */
	private String distance;
	// 审核标志位
	private int auditflag;
	// 钱
	private Float money;
	// 账套
	private String accountId;
	private Integer accountInterval;
	// 客服
	private Integer supportor;
	private String supportorString;
	// 营业员
	private Integer operators;
	private String operatorsString;
	private String serviceNo;
	private Integer acquiring;
	private String acquiringString;
	private Integer verSign;
	private String verSignString;
	// 父商户
	private String parentId;
	/**
	 * Text kept apart from parentId; parentId itself is a String while id is a Long, so comparing
	 * a record's parentId with another record's id needs a conversion.
	 */
	private String parentIdString;
	// 子商户的数量
	private Integer subcustNum;
	// 绑定服务商
	private int payFlag;
	/**
	 * Primitive int like auditflag and payFlag, so it can never be null and reads 0 on a new
	 * instance; an unset flag cannot be told apart from one set to 0.
	 */
	private int flag;
	/**
	 * Java serialization of this object also writes the referenced SysMerchantAttrVo, so when it
	 * is non-null its runtime class must be serializable or writeObject throws
	 * NotSerializableException.
	 */
	private SysMerchantAttrVo sysMerchantAttrVo;
	/**
	 * Four fixed image slots rather than a list; each slot has its own getter and setter and may
	 * be null independently of the others.
	 */
	private String imgPath1;
	private String imgPath2;
	private String imgPath3;
	private String imgPath4;
	/**
	 * Held apart from subcustNum; nothing here keeps the two consistent, so a caller setting one
	 * must set the other.
	 */
	private Integer hasSubcust;
	/**
	 * Date values are mutable and kept by reference, so changing a Date returned by getUpdateTime,
	 * getSignedTime or getOnlineTime changes this object's value.
	 */
	private Date updateTime;
	/**
	 * Public no-argument constructor that leaves every field at its default, so frameworks can
	 * create the bean reflectively and then fill it through the setters.
	 */
	public SysMerchantVo() {
		super();
	}

	public String getAccountId() {
		return accountId;
	}
	
	public Integer getAccountInterval() {
		return accountInterval;
	}
	public Integer getAcquiring() {
		return acquiring;
	}
	public String getAcquiringString() {
		return acquiringString;
	}
	public int getAuditflag() {
		return auditflag;
	}
	public Long getBelongVir() {
		return belongVir;
	}
	public String getBelongVirString() {
		return belongVirString;
	}
	public String getCardId() {
		return cardId;
	}
	public String getCertPath() {
		return certPath;
	}
	public String getCoopPath() {
		return coopPath;
	}
	public String getDistance() {
		return distance;
	}
	public String getEmail() {
		return email;
	}
	public Integer getExpandor() {
		return expandor;
	}
	public String getExpandorString() {
		return expandorString;
	}
	public int getFlag() {
		return flag;
	}
	public Integer getHasSubcust() {
		return hasSubcust;
	}
	public Long getId() {
		return id;
	}
	public String getImgPath1() {
		return imgPath1;
	}
	public String getImgPath2() {
		return imgPath2;
	}
	public String getImgPath3() {
		return imgPath3;
	}
	public String getImgPath4() {
		return imgPath4;
	}
	/**
	 * Returns a primitive float, so an unset fee reads as 0.0 rather than null, unlike
	 * getSaleCommission and getMoney.
	 */
	public float getIndFee() {
		return indFee;
	}
	public String getLegal() {
		return legal;
	}
	public String getLogoPath() {
		return logoPath;
	}
	public String getMercAddr() {
		return mercAddr;
	}
	public String getMercMemo() {
		return mercMemo;
	}
	public String getMercMsg() {
		return mercMsg;
	}
	public String getMercName() {
		return mercName;
	}
	public Integer getMercType() {
		return mercType;
	}
	public String getMercTypeString() {
		return mercTypeString;
	}
	public String getMobile() {
		return mobile;
	}
	public Float getMoney() {
		return money;
	}
	public Date getOnlineTime() {
		return onlineTime;
	}
	public Integer getOperators() {
		return operators;
	}
	public String getOperatorsString() {
		return operatorsString;
	}
	public String getParentId() {
		return parentId;
	}
	public String getParentIdString() {
		return parentIdString;
	}
	public int getPayFlag() {
		return payFlag;
	}
	/**
	 * May return null; assigning the result to a float without a null check throws
	 * NullPointerException on unboxing.
	 */
	public Float getSaleCommission() {
		return saleCommission;
	}
	public Integer getSector() {
		return sector;
	}
	public String getSectorString() {
		return sectorString;
	}
	public String getServiceNo() {
		return serviceNo;
	}
	public Date getSignedTime() {
		return signedTime;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	public Integer getSubcustNum() {
		return subcustNum;
	}
	public Integer getSupportor() {
		return supportor;
	}
	public String getSupportorString() {
		return supportorString;
	}
	public SysMerchantAttrVo getSysMerchantAttrVo() {
		return sysMerchantAttrVo;
	}
	public Long[] getSysRoleIds() {
		return sysRoleIds;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public Long getUserId() {
		return userId;
	}
	public Integer getVerSign() {
		return verSign;
	}
	public String getVerSignString() {
		return verSignString;
	}
	public String getVirName() {
		return virName;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public void setAccountInterval(Integer accountInterval) {
		this.accountInterval = accountInterval;
	}
	public void setAcquiring(Integer acquiring) {
		this.acquiring = acquiring;
	}
	public void setAcquiringString(String acquiringString) {
		this.acquiringString = acquiringString;
	}
	public void setAuditflag(int auditflag) {
		this.auditflag = auditflag;
	}
	public void setBelongVir(Long belongVir) {
		this.belongVir = belongVir;
	}
	public void setBelongVirString(String belongVirString) {
		this.belongVirString = belongVirString;
	}
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setCertPath(String certPath) {
		this.certPath = certPath;
	}

	public void setCoopPath(String coopPath) {
		this.coopPath = coopPath;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setExpandor(Integer expandor) {
		this.expandor = expandor;
	}
	public void setExpandorString(String expandorString) {
		this.expandorString = expandorString;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setHasSubcust(Integer hasSubcust) {
		this.hasSubcust = hasSubcust;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setImgPath1(String imgPath1) {
		this.imgPath1 = imgPath1;
	}
	public void setImgPath2(String imgPath2) {
		this.imgPath2 = imgPath2;
	}
	public void setImgPath3(String imgPath3) {
		this.imgPath3 = imgPath3;
	}
	public void setImgPath4(String imgPath4) {
		this.imgPath4 = imgPath4;
	}
	/**
	 * Takes a primitive, so passing a null Float from a caller throws NullPointerException on
	 * unboxing before this method runs.
	 */
	public void setIndFee(float indFee) {
		this.indFee = indFee;
	}
	public void setLegal(String legal) {
		this.legal = legal;
	}
	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}
	public void setMercAddr(String mercAddr) {
		this.mercAddr = mercAddr;
	}
	public void setMercMemo(String mercMemo) {
		this.mercMemo = mercMemo;
	}
	public void setMercMsg(String mercMsg) {
		this.mercMsg = mercMsg;
	}
	public void setMercName(String mercName) {
		this.mercName = mercName;
	}
	public void setMercType(Integer mercType) {
		this.mercType = mercType;
	}
	public void setMercTypeString(String mercTypeString) {
		this.mercTypeString = mercTypeString;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMoney(Float money) {
		this.money = money;
	}
	public void setOnlineTime(Date onlineTime) {
		this.onlineTime = onlineTime;
	}
	public void setOperators(Integer operators) {
		this.operators = operators;
	}
	public void setOperatorsString(String operatorsString) {
		this.operatorsString = operatorsString;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public void setParentIdString(String parentIdString) {
		this.parentIdString = parentIdString;
	}
	public void setPayFlag(int payFlag) {
		this.payFlag = payFlag;
	}
	public void setSaleCommission(Float saleCommission) {
		this.saleCommission = saleCommission;
	}
	public void setSector(Integer sector) {
		this.sector = sector;
	}
	public void setSectorString(String sectorString) {
		this.sectorString = sectorString;
	}
	public void setServiceNo(String serviceNo) {
		this.serviceNo = serviceNo;
	}
	public void setSignedTime(Date signedTime) {
		this.signedTime = signedTime;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	public void setSubcustNum(Integer subcustNum) {
		this.subcustNum = subcustNum;
	}
	public void setSupportor(Integer supportor) {
		this.supportor = supportor;
	}
	public void setSupportorString(String supportorString) {
		this.supportorString = supportorString;
	}
	public void setSysMerchantAttrVo(SysMerchantAttrVo sysMerchantAttrVo) {
		this.sysMerchantAttrVo = sysMerchantAttrVo;
	}
	public void setSysRoleIds(Long[] sysRoleIds) {
		this.sysRoleIds = sysRoleIds;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public void setVerSign(Integer verSign) {
		this.verSign = verSign;
	}
	public void setVerSignString(String verSignString) {
		this.verSignString = verSignString;
	}
	public void setVirName(String virName) {
		this.virName = virName;
	}
}

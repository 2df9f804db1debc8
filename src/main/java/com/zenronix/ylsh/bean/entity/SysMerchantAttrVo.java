/*
 * Serializable bundle of merchant profile attributes: images, location, login fields, contact
 * channels, pricing numbers and review notes. Every member is a plain getter or setter, with no
 * validation, derivation or synchronization between related fields. The wrapper-typed numbers
 * (Integer, Long, Float, Double) are null until set, so callers that unbox them must check for
 * null first, or a NullPointerException follows.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

public class SysMerchantAttrVo implements Serializable{
	/**
	 * A fixed version id. Changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 8989849571678878495L;
	private Long id;
    private Long merchantId;
    private String logo;
    private Integer boxNum;
    private Integer stopNum;
    private String imgPath1;
    private String imgPath2;
    private String imgPath3;
    private String imgPath4;
    /**
     * A String kept apart from the three Long region fields and regionName; none of the setters
     * fill one from another.
     */
    private String region;

    /**
     * Declared before region1 and region2 but typed Long like them. Its accessors sit out of order
     * at the end of the class, with deeper indentation.
     */
    private Long region3;

    private Long region1;

    private Long region2;

    /**
     * A free-standing string; setting region, region1, region2 or region3 does not update it.
     */
    private String regionName;

    private String spaceNum;
    private String mobile;
    /**
     * Stored as whatever string setPassword receives; this class applies no transformation.
     */
    private String password;
    /**
     * Held and returned as given, independent of password; pairing the two is left to whoever sets
     * them.
     */
    private String loginSalt;

    private String userName;
    private String email;
    private String custTel;
    private String auditMemo;//审核备注
    /**
     * memberRate, deliveryCosts and fullMinusMoney use binary Float, so decimal amounts such as
     * 0.1 are held only approximately and sums of them can drift by small fractions.
     */
    private Float memberRate;
    /**
     * An Integer form with a separate String form below. The two are set independently, so either
     * can be null while the other holds a value.
     */
    private Integer businessCircle;
    private String businessCircleString;
    private Float deliveryCosts;
    private Float fullMinusMoney;
    private String qqNo;
    private String weiboNo;
    private String chatNo;
    private String disMemo;


    /**
     * longitude and latitude are nullable Doubles; comparing or unboxing them without a null check
     * throws NullPointerException when unset.
     */
    private Double longitude;

    private Double latitude;

    /**
     * A nullable Double with no range check, so negative or NaN values are stored as given.
     */
    private Double perCast;





    public Double getPerCast() {
        return perCast;
    }

    public void setPerCast(Double perCast) {
        this.perCast = perCast;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }





    public String getBusinessCircleString() {
        return businessCircleString;
    }

    public void setBusinessCircleString(String businessCircleString) {
        this.businessCircleString = businessCircleString;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Assigns the argument directly, including null or an empty string.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuditMemo()
    {
        return auditMemo;
    }

    public void setAuditMemo(String auditMemo)
    {
        this.auditMemo = auditMemo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }



    public String getImgPath1() {
        return imgPath1;
    }

    public void setImgPath1(String imgPath1) {
        this.imgPath1 = imgPath1;
    }

    public String getImgPath2() {
        return imgPath2;
    }

    public void setImgPath2(String imgPath2) {
        this.imgPath2 = imgPath2;
    }

    public String getImgPath3() {
        return imgPath3;
    }

    public void setImgPath3(String imgPath3) {
        this.imgPath3 = imgPath3;
    }

    public String getImgPath4() {
        return imgPath4;
    }

    public void setImgPath4(String imgPath4) {
        this.imgPath4 = imgPath4;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSpaceNum() {
        return spaceNum;
    }

    public void setSpaceNum(String spaceNum) {
        this.spaceNum = spaceNum;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustTel() {
        return custTel;
    }

    public void setCustTel(String custTel) {
        this.custTel = custTel;
    }

    public Float getMemberRate() {
        return memberRate;
    }

    public void setMemberRate(Float memberRate) {
        this.memberRate = memberRate;
    }

    public Integer getBusinessCircle() {
        return businessCircle;
    }

    public void setBusinessCircle(Integer businessCircle) {
        this.businessCircle = businessCircle;
    }

    public Float getDeliveryCosts() {
        return deliveryCosts;
    }

    public void setDeliveryCosts(Float deliveryCosts) {
        this.deliveryCosts = deliveryCosts;
    }

    public Float getFullMinusMoney() {
        return fullMinusMoney;
    }

    public void setFullMinusMoney(Float fullMinusMoney) {
        this.fullMinusMoney = fullMinusMoney;
    }

    public String getQqNo() {
        return qqNo;
    }

    public void setQqNo(String qqNo) {
        this.qqNo = qqNo;
    }

    public String getWeiboNo() {
        return weiboNo;
    }

    public void setWeiboNo(String weiboNo) {
        this.weiboNo = weiboNo;
    }

    public String getChatNo() {
        return chatNo;
    }

    public void setChatNo(String chatNo) {
        this.chatNo = chatNo;
    }

    public String getDisMemo() {
        return disMemo;
    }

    public void setDisMemo(String disMemo) {
        this.disMemo = disMemo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Long getRegion1() {
        return region1;
    }

    public void setRegion1(Long region1) {
        this.region1 = region1;
    }

    public Long getRegion2() {
        return region2;
    }

    public void setRegion2(Long region2) {
        this.region2 = region2;
    }

    /**
     * Accessors for region3, placed at the end of the region group; they read and write the same
     * Long field as the others.
     */
    public Long getRegion3() {
            return region3;
        }

    public void setRegion3(Long region3) {
            this.region3 = region3;
        }
    /**
     * boxNum and stopNum are nullable Integers set independently, with no check that either is
     * non-negative.
     */
    public Integer getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(Integer boxNum) {
        this.boxNum = boxNum;
    }

    public Integer getStopNum() {
        return stopNum;
    }

    public void setStopNum(Integer stopNum) {
        this.stopNum = stopNum;
    }

    public String getLoginSalt() {
        return loginSalt;
    }

    public void setLoginSalt(String loginSalt) {
        this.loginSalt = loginSalt;
    }
}

/*
 * Carries a coupon's data as a serializable bean. Its private fields are reached only through
 * plain getters and setters, with no validation, defaults or derived values. Numeric codes and
 * Dates sit beside display strings (statusString, couTypeString, startTimeString, endTimeString)
 * that no method here computes, so whoever fills the bean must set both forms and keep them in
 * step. Every field is a reference type, so a field that was never set reads back as null.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 优惠券包装类
 *
 */
public class SysCouponVo implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -2317742306177289894L;

    /**
     * Codes for couType: 1 is direct reduction, 2 is discount and 3 is full-amount reduction.
     * setCouType does not check against them, so any Integer, including null, is stored.
     */
    public static int TYPE_DIRECT_REDUCE = 1; //直接减免
    public static int TYPE_DISCOUNT = 2; //折扣
    public static int TYPE_FULL_REDUCE = 3; //满减
    /**
     * Value 2 flags a coupon as public, per its trailing comment; nothing in this class compares
     * any field with it.
     */
    public static int PUBLIC_STATUS = 2; //公开的优惠券标志

    private Long id;

    private Long custId;

    private String mercName;

    // 优惠券名称
    private String couName;

    // 优惠券类型
    private Integer couType;

    // 优惠券数量
    private Integer couNum;

    // 商品Id
    private String goodsId;

    //定向商品
    private Integer specGoods;

    // 起始使用时间
    private Date startDate;

    // 结束使用时间
    private Date endDate;

    // 开始时间
    private Date startTime;

    // 结束时间
    private Date endTime;

    // 抵扣金额
    private Double couMenoey;

    // 折扣
    private Double discount;

    // 满足金额
    private Double satAmount;

    // 返回金额
    private Double rtnAmount;

    // 优惠券创建时间
    private Date createTime;

    // 优惠券状态
    private Integer status;

    // 批次号
    private Long flagId;

    private Long updateId;

    // 图片路径
    private String imgUrl;

    // 优惠券描述
    private String couMemo;

    // 预览商户
    private String mid;

    //使用说明
    private String mercMemo;

    /**
     * Text form of status for display; setStatus does not update it, so the two can disagree until
     * both are set.
     */
    private String statusString;

    /**
     * Text form of couType, kept apart from the TYPE_ codes; like statusString, it is only written
     * by its own setter.
     */
    private String couTypeString;

    /**
     * Text forms of startTime and endTime. No formatting happens here, so the format is whatever
     * the caller supplies, and a later setStartTime or setEndTime leaves these strings unchanged.
     */
    private String startTimeString;

    private String endTimeString;


    public String getCouMemo() {
        return couMemo;
    }

    public void setCouMemo(String couMemo) {
        this.couMemo = couMemo;
    }

    /**
     * Returns the deduction amount under the field name couMenoey as spelled. The getter and
     * setter names follow that spelling, so any mapping keyed on JavaBeans property names must use
     * it too.
     */
    public Double getCouMenoey() {
        return couMenoey;
    }

    public void setCouMenoey(Double couMenoey) {
        this.couMenoey = couMenoey;
    }

    public String getCouName() {
        return couName;
    }

    public void setCouName(String couName) {
        this.couName = couName;
    }

    public Integer getCouNum() {
        return couNum;
    }

    public void setCouNum(Integer couNum) {
        this.couNum = couNum;
    }

    public Integer getCouType() {
        return couType;
    }

    public void setCouType(Integer couType) {
        this.couType = couType;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing the returned object also changes
     * this coupon's createTime. The same holds for every Date getter and setter here.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getCustId() {
        return custId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    /**
     * discount is a boxed Double with no range check, so null, zero or negative values pass
     * through unchanged.
     */
    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Long getFlagId() {
        return flagId;
    }

    public void setFlagId(Long flagId) {
        this.flagId = flagId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMercMemo() {
        return mercMemo;
    }

    public void setMercMemo(String mercMemo) {
        this.mercMemo = mercMemo;
    }

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public Double getRtnAmount() {
        return rtnAmount;
    }

    public void setRtnAmount(Double rtnAmount) {
        this.rtnAmount = rtnAmount;
    }

    public Double getSatAmount() {
        return satAmount;
    }

    public void setSatAmount(Double satAmount) {
        this.satAmount = satAmount;
    }

    public Integer getSpecGoods() {
        return specGoods;
    }

    public void setSpecGoods(Integer specGoods) {
        this.specGoods = specGoods;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUpdateId() {
        return updateId;
    }

    public void setUpdateId(Long updateId) {
        this.updateId = updateId;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getCouTypeString() {
        return couTypeString;
    }

    public void setCouTypeString(String couTypeString) {
        this.couTypeString = couTypeString;
    }

    public String getStartTimeString() {
        return startTimeString;
    }

    public void setStartTimeString(String startTimeString) {
        this.startTimeString = startTimeString;
    }

    public String getEndTimeString() {
        return endTimeString;
    }

    public void setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
    }
}

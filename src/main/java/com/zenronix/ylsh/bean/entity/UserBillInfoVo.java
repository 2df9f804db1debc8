/*
 * Serializable bean that pairs query details (codes, month, user number, amount, channel, merchant
 * id) with a nested UserBillVo; every field except the nested bean is a String, and the accessors
 * do no checks.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

public class UserBillInfoVo implements Serializable {
    /**
     * Must stay unchanged for streams written earlier to keep deserializing.
     */
    private static final long serialVersionUID = -8464756732829033183L;
    private String billTypeEnum;
    private String channelType;
    private String cityCode;
    private String cityEnum;
    private String mercId;
    /**
     * The amount is kept as text, so numeric work needs parsing by the caller, which throws on a
     * null or malformed value.
     */
    private String money;
    private String provCode;
    private String provEnum;
    private String queryBillId;
    private String queryMonth;
    /**
     * UserBillVo is itself Serializable, which Java serialization requires for this field to be
     * written along with the outer bean.
     */
    private UserBillVo userBillVo;
    private String userNum;

    public UserBillInfoVo()
    {
    }

    public String getBillTypeEnum()
    {
        return this.billTypeEnum;
    }

    public String getChannelType()
    {
        return this.channelType;
    }

    public String getCityCode()
    {
        return this.cityCode;
    }

    public String getCityEnum()
    {
        return this.cityEnum;
    }

    public String getMercId()
    {
        return this.mercId;
    }

    public String getMoney()
    {
        return this.money;
    }

    public String getProvCode()
    {
        return this.provCode;
    }

    public String getProvEnum()
    {
        return this.provEnum;
    }

    public String getQueryBillId()
    {
        return this.queryBillId;
    }

    public String getQueryMonth()
    {
        return this.queryMonth;
    }

    /**
     * Returns the nested bean itself, so edits made through it change this object's state; null
     * until setUserBillVo is called.
     */
    public UserBillVo getUserBillVo()
    {
        return this.userBillVo;
    }

    public String getUserNum()
    {
        return this.userNum;
    }

    public void setBillTypeEnum(String billTypeEnum)
    {
        this.billTypeEnum = billTypeEnum;
    }

    public void setChannelType(String channelType)
    {
        this.channelType = channelType;
    }

    public void setCityCode(String cityCode)
    {
        this.cityCode = cityCode;
    }

    public void setCityEnum(String cityEnum)
    {
        this.cityEnum = cityEnum;
    }

    public void setMercId(String mercId)
    {
        this.mercId = mercId;
    }

    public void setMoney(String money)
    {
        this.money = money;
    }

    public void setProvCode(String provCode)
    {
        this.provCode = provCode;
    }

    public void setProvEnum(String provEnum)
    {
        this.provEnum = provEnum;
    }

    public void setQueryBillId(String queryBillId)
    {
        this.queryBillId = queryBillId;
    }

    public void setQueryMonth(String queryMonth)
    {
        this.queryMonth = queryMonth;
    }

    /**
     * Stores the reference as given, so one UserBillVo may be shared by several beans.
     */
    public void setUserBillVo(UserBillVo userBillVo)
    {
        this.userBillVo = userBillVo;
    }

    public void setUserNum(String userNum)
    {
        this.userNum = userNum;
    }
}

/*
 * Serializable bean holding ids, two dates, a mobile string, an amount and an update flag, with
 * plain getters and setters that neither validate nor convert.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

public class SysPayImpVo implements Serializable {
    /**
     * Kept fixed so streams written earlier still deserialize after compatible changes; changing
     * it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3528021560624680142L;
    private Date createTime;
    private Long custId;
    private Date endTime;
    private Long id;
    private String mobile;
    /**
     * A Float keeps about seven significant digits: 12345.67 is stored as 12345.669921875.
     */
    private Float money;
    private String serviceNo;
    /**
     * updateFlag and updateFlagStr are independent fields; setting one leaves the other unchanged.
     */
    private Integer updateFlag;
    private String updateFlagStr;
    private String userName;

    public SysPayImpVo()
    {
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this bean too.
     */
    public Date getCreateTime()
    {
        return this.createTime;
    }

    public Long getCustId()
    {
        return this.custId;
    }

    public Date getEndTime()
    {
        return this.endTime;
    }

    public Long getId()
    {
        return this.id;
    }

    public String getMobile()
    {
        return this.mobile;
    }

    /**
     * May return null; unboxing it into a float then throws NullPointerException.
     */
    public Float getMoney()
    {
        return this.money;
    }

    public String getServiceNo()
    {
        return this.serviceNo;
    }

    public Integer getUpdateFlag()
    {
        return this.updateFlag;
    }

    public String getUpdateFlagStr()
    {
        return this.updateFlagStr;
    }

    public String getUserName()
    {
        return this.userName;
    }

    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    public void setCustId(Long custId)
    {
        this.custId = custId;
    }

    public void setEndTime(Date endTime)
    {
        this.endTime = endTime;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setMoney(Float money)
    {
        this.money = money;
    }

    public void setServiceNo(String serviceNo)
    {
        this.serviceNo = serviceNo;
    }

    public void setUpdateFlag(Integer updateFlag)
    {
        this.updateFlag = updateFlag;
    }

    public void setUpdateFlagStr(String updateFlagStr)
    {
        this.updateFlagStr = updateFlagStr;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }
}

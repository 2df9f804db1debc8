/*
 * Serializable record of one lottery card held by a user, linked to an activity, an order and a
 * merchant. The two string constants give the values stored in useFlag. Every other member is a
 * plain getter or setter with no checks, so each field keeps whatever value was last set,
 * including null.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

public class SysLotteryUserVo implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    /**
     * A string value for useFlag, not a number, so compare it with equals; a string built
     * elsewhere with the same text is not guaranteed to be the same instance.
     */
    public final static String UN_USED_FLAG = "0";
    
    /**
     * The other useFlag value. Nothing in this class makes useTime and useFlag agree, so code that
     * marks a card used sets both.
     */
    public final static String USED_FLAG = "1";

    /**
     * 标识ID
     */
    private Long id;
    
    /**
     * 用户ID
     */
    private Long userId;
    
    /**
     * 活动ID
     */
    private Long loId;
    
    /**
     * 抽奖顺序
     */
    private Integer sn;
    
    /**
     * 订单编号
     */
    private String orderNo;
    
    /**
     * 卡编号
     */
    private String cardNo;
    
    /**
     * 创建时间
     */
    private Date createTime;
    
    /**
     * 开始时间
     */
    private Date startTime;
    
    /**
     * 结束时间
     */
    private Date endTime;
    
    /**
     * 使用标识
     */
    private String useFlag;
    
    /**
     * 使用时间
     */
    private Date useTime;
    
    /**
     * mercId
     */
    private Long mercId;
    
    /**
     * mercName
     */
    private String mercName;
    
    /**
     * 图片地址
     */
    private String imgPath;
    
    public Long getId()
    {
        return id;
    }
    
    public Long getUserId()
    {
        return userId;
    }
    
    public Long getLoId()
    {
        return loId;
    }
    
    /**
     * Returns an Integer, so unboxing a never-set value into an int throws NullPointerException.
     */
    public Integer getSn()
    {
        return sn;
    }
    
    public String getOrderNo()
    {
        return orderNo;
    }
    
    public String getCardNo()
    {
        return cardNo;
    }
    
    public Date getCreateTime()
    {
        return createTime;
    }
    
    /**
     * Returns the stored Date object itself, and Date is mutable, so calling setTime on the result
     * moves this card's start time.
     */
    public Date getStartTime()
    {
        return startTime;
    }
    
    public Date getEndTime()
    {
        return endTime;
    }
    
    /**
     * May return null, or any string, since setUseFlag accepts input without checking it against
     * UN_USED_FLAG or USED_FLAG.
     */
    public String getUseFlag()
    {
        return useFlag;
    }
    
    public Date getUseTime()
    {
        return useTime;
    }
    
    public Long getMercId()
    {
        return mercId;
    }
    
    public String getMercName()
    {
        return mercName;
    }
    
    public String getImgPath()
    {
        return imgPath;
    }

    public void setId(Long id)
    {
        this.id = id;
    }
    
    public void setUserId(Long userId)
    {
        this.userId = userId;
    }
    
    public void setLoId(Long loId)
    {
        this.loId = loId;
    }
    
    public void setSn(Integer sn)
    {
        this.sn = sn;
    }
    
    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }
    
    public void setCardNo(String cardNo)
    {
        this.cardNo = cardNo;
    }
    
    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }
    
    public void setStartTime(Date startTime)
    {
        this.startTime = startTime;
    }
    
    public void setEndTime(Date endTime)
    {
        this.endTime = endTime;
    }
    
    /**
     * Stores the value as given, with no check against the two flag constants.
     */
    public void setUseFlag(String useFlag)
    {
        this.useFlag = useFlag;
    }
    
    public void setUseTime(Date useTime)
    {
        this.useTime = useTime;
    }
    
    public void setMercId(Long mercId)
    {
        this.mercId = mercId;
    }
    
    public void setMercName(String mercName)
    {
        this.mercName = mercName;
    }
    
    public void setImgPath(String imgPath)
    {
        this.imgPath = imgPath;
    }
}

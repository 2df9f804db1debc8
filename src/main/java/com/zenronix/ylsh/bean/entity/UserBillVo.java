/*
 * Serializable bean of bill detail strings plus one numeric total; accessors only read and write
 * fields.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

public class UserBillVo implements Serializable {
    /**
     * Fixed so earlier serialized forms stay readable; changing it breaks them.
     */
    private static final long serialVersionUID = -6760499170962382524L;
    private String address;
    private String bussCode;
    /**
     * forfeit and ticketMoney are stored as text and are not added into totalMoney by this class.
     */
    private String forfeit;
    private String payTimeStr;
    private String punishOffice;
    private String ticketMoney;
    private String title;
    /**
     * A primitive double, so an unset total reads as 0.0 rather than null and cannot be told apart
     * from a real zero.
     */
    private double totalMoney;
    /**
     * Kept separate from totalMoney; setTotalMoney does not update it, so after
     * setTotalMoney(12.5) alone this still returns null.
     */
    private String totalMoneyStr;
    private String userName;
    private String usrNum;

    public UserBillVo()
    {
    }

    public String getAddress()
    {
        return this.address;
    }

    public String getBussCode()
    {
        return this.bussCode;
    }

    public String getForfeit()
    {
        return this.forfeit;
    }

    public String getPayTimeStr()
    {
        return this.payTimeStr;
    }

    public String getPunishOffice()
    {
        return this.punishOffice;
    }

    public String getTicketMoney()
    {
        return this.ticketMoney;
    }

    public String getTitle()
    {
        return this.title;
    }

    public double getTotalMoney()
    {
        return this.totalMoney;
    }

    public String getTotalMoneyStr()
    {
        return this.totalMoneyStr;
    }

    public String getUserName()
    {
        return this.userName;
    }

    public String getUsrNum()
    {
        return this.usrNum;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setBussCode(String bussCode)
    {
        this.bussCode = bussCode;
    }

    public void setForfeit(String forfeit)
    {
        this.forfeit = forfeit;
    }

    public void setPayTimeStr(String payTimeStr)
    {
        this.payTimeStr = payTimeStr;
    }

    public void setPunishOffice(String punishOffice)
    {
        this.punishOffice = punishOffice;
    }

    public void setTicketMoney(String ticketMoney)
    {
        this.ticketMoney = ticketMoney;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Accepts any double, including negative values and NaN.
     */
    public void setTotalMoney(double totalMoney)
    {
        this.totalMoney = totalMoney;
    }

    public void setTotalMoneyStr(String totalMoneyStr)
    {
        this.totalMoneyStr = totalMoneyStr;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public void setUsrNum(String usrNum)
    {
        this.usrNum = usrNum;
    }
}

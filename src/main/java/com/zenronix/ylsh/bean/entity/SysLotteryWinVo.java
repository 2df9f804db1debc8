/*
 * Serializable record of one lottery win that joins activity, merchant, customer and timing data
 * for display. Several numeric ids also have a parallel String field, and awardMercIds sits beside
 * a resolved list of SysMerchantVo. Every pair is set independently, so whoever fills the object
 * keeps the pair consistent.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SysLotteryWinVo implements Serializable{
	/**
	 * A fixed version id. Changing it makes Java serialization reject bytes written with the old
	 * value, while adding or removing fields under the same id still deserializes.
	 */
	private static final long serialVersionUID = 646154126347581011L;

    //	参与activity表
    private Long lottId;

    private Long mercId;

    //	参与activityref表
    private Long lottrefId;

    private Long custId;

    private Date lotterystartime;

    private Date lotteryendime;

    private String exchangeNo;

    private Date winTime;

    /**
     * 抽中卡的ID
     */
    private Long id;
    
    /**
     * An Integer, so it can be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer isDraw;
    
    //参与activity表
    private String lName;
    
    private String mercName;
    
    /**
     * Only a raw string here. Nothing in this class parses it into awardMercVos, so the two can
     * differ unless the code filling them keeps them aligned.
     */
    private String awardMercIds;
    
    private List<SysMerchantVo> awardMercVos;

    /**
     * Kept apart from lottId; neither setter updates the other, so one can be set while the other
     * stays null.
     */
    private String lottIdString;

    private String mercIdString;

    private String lottrefIdString;

    private String custIdString;
    
    private String imgPath;
    
    private Date drawTime;
    
    private String orderNo;
    
    public String getImgPath()
    {
        return imgPath;
    }

    public void setImgPath(String imgPath)
    {
        this.imgPath = imgPath;
    }

    public String getCustIdString() {
        return custIdString;
    }

    public void setCustIdString(String custIdString) {
        this.custIdString = custIdString;
    }

    /**
     * Sets only the string form; lottId keeps its previous value.
     */
    public void setLottIdString(String lottIdString) {
		this.lottIdString = lottIdString;
	}

    public void setMercIdString(String mercIdString) {
        this.mercIdString = mercIdString;
    }

    public void setLottrefIdString(String lottrefIdString) {
        this.lottrefIdString = lottrefIdString;
    }

    public String getLottIdString() {
		return lottIdString;
	}

    public String getMercIdString() {
        return mercIdString;
    }

    public String getLottrefIdString() {
        return lottrefIdString;
    }

    /**
     * The getter and setter for id are separated in the file but form one pair over the same
     * field.
     */
    public Long getId()
    {
        return id;
    }


    public Long getLottId() {
		return lottId;
	}


	/**
	 * Sets only the numeric id; lottIdString is not derived from it.
	 */
	public void setLottId(Long lottId) {
		this.lottId = lottId;
	}


	public Long getMercId() {
		return mercId;
	}


	public void setMercId(Long mercId) {
		this.mercId = mercId;
	}


	public Long getLottrefId() {
		return lottrefId;
	}


	public void setLottrefId(Long lottrefId) {
		this.lottrefId = lottrefId;
	}


	public Long getCustId() {
		return custId;
	}


	public void setCustId(Long custId) {
		this.custId = custId;
	}


	public Date getLotterystartime() {
		return lotterystartime;
	}


	public void setLotterystartime(Date lotterystartime) {
		this.lotterystartime = lotterystartime;
	}


	public Date getLotteryendime() {
		return lotteryendime;
	}


	public void setLotteryendime(Date lotteryendime) {
		this.lotteryendime = lotteryendime;
	}


	public String getExchangeNo() {
		return exchangeNo;
	}


	public void setExchangeNo(String exchangeNo) {
		this.exchangeNo = exchangeNo;
	}

	public Date getWinTime() {
		return winTime;
	}

	public void setWinTime(Date winTime) {
		this.winTime = winTime;
	}

	public void setId(Long id) {
		this.id = id;
	}


	public String getlName() {
		return lName;
	}


	public void setlName(String lName) {
		this.lName = lName;
	}


	public String getMercName() {
		return mercName;
	}


	public void setMercName(String mercName) {
		this.mercName = mercName;
	}

    public Integer getIsDraw()
    {
        return isDraw;
    }

    public void setIsDraw(Integer isDraw)
    {
        this.isDraw = isDraw;
    }

	public String getAwardMercIds() {
		return awardMercIds;
	}

	public void setAwardMercIds(String awardMercIds) {
		this.awardMercIds = awardMercIds;
	}

	/**
	 * Returns the held list reference, so changes through it change this object, and it is null
	 * until setAwardMercVos is called.
	 */
	public List<SysMerchantVo> getAwardMercVos() {
		return awardMercVos;
	}

	public void setAwardMercVos(List<SysMerchantVo> awardMercVos) {
		this.awardMercVos = awardMercVos;
	}

    public Date getDrawTime()
    {
        return drawTime;
    }

    public void setDrawTime(Date drawTime)
    {
        this.drawTime = drawTime;
    }

    public String getOrderNo()
    {
        return orderNo;
    }

    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }
}

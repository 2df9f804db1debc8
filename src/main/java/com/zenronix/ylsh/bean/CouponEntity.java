/*
 * Serializable coupon record holding an issue date, id, issuer, message and validity text. Its
 * equals and hashCode compare the same five fields, and each field is null-safe, so instances can
 * be used as keys in hash sets and maps. getDateString turns the date into a yyyy-MM-dd string.
 */
package com.zenronix.ylsh.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * 说明：优惠券信息的实体类。
 */
public class CouponEntity implements Serializable {

    {
        // This instance initializer runs after super() and before either constructor body, so date
        // starts null. The three-argument constructor then replaces it.
        date = null;
    }


	private static final long serialVersionUID = -77019743303375215L;

	/**
	 * 优惠券发放日期.
	 */
	private Date date;

	/**
	 * 优惠券ID.
	 */
	private int couponId;

	/**
	 * 优惠券发行商.
	 */
	private String seller;

	/**
	 * 优惠券说明信息.
	 */
	private String couponMsg;

	/**
	 * 优惠券有效期时间.
	 */
	private String time;

	public CouponEntity() {
		super();
	}

	/**
	 * date is milliseconds since the epoch and is wrapped in a new Date. couponId stays 0 and
	 * seller stays null.
	 */
	public CouponEntity(long date, String couponMsg, String time) {
		super();
		this.date = new Date(date);
		this.couponMsg = couponMsg;
		this.time = time;
	}

	/*
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CouponEntity other = (CouponEntity) obj;
		// All five fields must match. Here two coupons with the same id but different messages are
		// not equal.
		if (couponId != other.couponId)
			return false;
		if (couponMsg == null) {
			if (other.couponMsg != null)
				return false;
		} else if (!couponMsg.equals(other.couponMsg))
			return false;
		// Two null dates count as equal; a null and a non-null date do not.
		if (date == null) {
			if (other.date != null)
				return false;
		} else if (!date.equals(other.date))
			return false;
		if (seller == null) {
			if (other.seller != null)
				return false;
		} else if (!seller.equals(other.seller))
			return false;
		if (time == null) {
			if (other.time != null)
				return false;
		} else if (!time.equals(other.time))
			return false;
		return true;
	}

	/**
	 * @return the couponId
	 */
	public int getCouponId() {
		return couponId;
	}

	/**
	 * @return the couponMsg
	 */
	public String getCouponMsg() {
		return couponMsg;
	}

	/**
	 * @return the date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * 根据指定的格式化关键字生成String类型的时间对象。yyyy-MM-dd
	 * 
	 * @return
	 */
	public String getDateString() {
		// A new formatter is built on every call, so no formatter is shared between threads. It
		// uses the device's default time zone, and date must be set first, because the no-argument
		// constructor leaves it null.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	/**
	 * @return the seller
	 */
	public String getSeller() {
		return seller;
	}

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/*
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal coupons always get equal hashes. Example:
		// couponId 0 with every other field null gives 1, 31, 961, 29791, 923521 and finally
		// 28629151.
		final int prime = 31;
		int result = 1;
		result = prime * result + couponId;
		result = prime * result
				+ ((couponMsg == null) ? 0 : couponMsg.hashCode());
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		result = prime * result + ((seller == null) ? 0 : seller.hashCode());
		result = prime * result + ((time == null) ? 0 : time.hashCode());
		return result;
	}

	/**
	 * @param id
	 *            the couponId to set
	 */
	public void setCouponId(int id) {
		this.couponId = id;
	}

	/**
	 * @param couponMsg
	 *            the couponMsg to set
	 */
	public void setCouponMsg(String couponMsg) {
		this.couponMsg = couponMsg;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * @param seller
	 *            the seller to set
	 */
	public void setSeller(String seller) {
		this.seller = seller;
	}

	/**
	 * @param time
	 *            the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The prefix is the literal text CouponBean and does not come from getClass().
		return "CouponBean [date=" + date + ", couponId=" + couponId
				+ ", seller=" + seller + ", couponMsg=" + couponMsg + ", time="
				+ time + "]";
	}

}

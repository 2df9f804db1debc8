/*
 * Carries one trade record for display: its type code, buyer, merchant, price and points, and when
 * it happened. It also holds the group-buy offer it refers to, with its dates and original price,
 * plus image, sharing and floor-title text. It is a plain serializable holder with paired
 * accessors and no logic, so every value is exactly what a caller or deserializer set.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

public class ArrangeDealVo implements Serializable {
	/**
	 * Fixed stream version for Java serialization; changing it breaks reading instances written
	 * with the current value.
	 */
	private static final long serialVersionUID = 7881769868044511298L;
	/**
	 *id
	 */
	private Long id;
	
	/**
	 * 交易订单类型(0:团购;1:预约;2:支付)
	 */
	private Integer status; 
	
	/**
	 * 用户电话
	 */
	private Long userId;
	
	/**
	 * 用户名称
	 */
	private String userIdString;
	
	/**
	 * 商户名称
	 */
	private String mercName;
	
	/**
	 * 原价格
	 */
	private Float price;
	
	/**
	 * 原积分
	 */
	private int points;
	
	/**
	 * 交易时间
	 */
	private Date createTime;
	
	/**
	 * 交易描述
	 */
	private String memo;
	
	/**
	 * 团购id
	 */
	private Long gdId;
	
	/**
	 * 团购描述
	 */
	private String gdMemo;
	
	/**
	 * 团购名称
	 */
	private String gdName;
	
	/**
	 * 团购原价
	 */
	private Float gdPreCost;
	
	/**
	 * 团购结束时间
	 */
	private Date endTime;

	/**
	 * 团购开始时间
	 */
	private Date startTime;
	
	/**
	 * 商品图片url
	 */
	private String imgUrl;
	
	/**
	 * 商户id
	 */
	private Long custId;
	
	/**
	 * 分享内容
	 */
	private String shareCotent;
	/**
	 * 分享图片路径
	 */
	private String shareImgUrl;
	/**
	 * 楼层交易标题
	 */
	private String floorTradTitle;

	/**
	 * The setter stores the given java.util.Date reference, not a copy. Mutating that Date
	 * afterwards also changes createTime here, and the same holds for startTime and endTime.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public Long getCustId() {
		return custId;
	}

	public Date getEndTime() {
		return endTime;
	}

	public String getFloorTradTitle() {
		return floorTradTitle;
	}

	public Long getGdId() {
		return gdId;
	}

	public String getGdMemo() {
		return gdMemo;
	}

	public String getGdName() {
		return gdName;
	}

	public Float getGdPreCost() {
		return gdPreCost;
	}

	public Long getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getMemo() {
		return memo;
	}

	public String getMercName() {
		return mercName;
	}

	/**
	 * points is a primitive int, so an unset value reads as 0 and cannot be told apart from a real
	 * zero. The boxed id, price and status fields read as null instead.
	 */
	public int getPoints() {
		return points;
	}

	/**
	 * price and gdPreCost are boxed Float values that may be null. Unboxing a null one in float
	 * arithmetic throws NullPointerException, so check for null first.
	 */
	public Float getPrice() {
		return price;
	}

	public String getShareCotent() {
		return shareCotent;
	}
	
	public String getShareImgUrl() {
		return shareImgUrl;
	}

	public Date getStartTime() {
		return startTime;
	}

	/**
	 * status is a boxed Integer and may be null. The field comment lists 0 as group buy, 1 as
	 * booking and 2 as payment. Switching on a null Integer throws NullPointerException, so guard
	 * it or compare with equals.
	 */
	public Integer getStatus() {
		return status;
	}

	/**
	 * userId is a numeric Long, while the user's display name travels separately as the String in
	 * userIdString.
	 */
	public Long getUserId() {
		return userId;
	}

	public String getUserIdString() {
		return userIdString;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCustId(Long custId) {
		this.custId = custId;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setFloorTradTitle(String floorTradTitle) {
		this.floorTradTitle = floorTradTitle;
	}

	public void setGdId(Long gdId) {
		this.gdId = gdId;
	}

	public void setGdMemo(String gdMemo) {
		this.gdMemo = gdMemo;
	}

	public void setGdName(String gdName) {
		this.gdName = gdName;
	}

	public void setGdPreCost(Float gdPreCost) {
		this.gdPreCost = gdPreCost;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setMercName(String mercName) {
		this.mercName = mercName;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public void setShareCotent(String shareCotent) {
		this.shareCotent = shareCotent;
	}
	
	public void setShareImgUrl(String shareImgUrl) {
		this.shareImgUrl = shareImgUrl;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setUserIdString(String userIdString) {
		this.userIdString = userIdString;
	}

	
}

/*
 * Serializable goods record with a name, a short description, the group-buy and original prices, a
 * thumbnail URL, stock, sold count, a distance and a merchant id kept as text. It also links to a
 * MerchantVo and an ActivityVo, so serializing a goods record also serializes the merchant and
 * activity it points to. The fields are declared among the accessors; each accessor still just
 * reads or writes its own field.
 */
package com.zenronix.ylsh.bean;

import java.io.Serializable;

public class GoodsVo implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * A primitive long, so an unset id reads as 0, not null.
	 */
	private long id;
	public String getMercIdString() {
		return mercIdString;
	}

	public void setMercIdString(String mercIdString) {
		this.mercIdString = mercIdString;
	}

	/**
	 * Kept as a String alongside the merchant object, which holds its own numeric id; nothing here
	 * keeps the two in step.
	 */
	private String mercIdString;

	public MerchantVo getMerchant() {
		return merchant;
	}

	public void setMerchant(MerchantVo merchant) {
		this.merchant = merchant;
	}
	public ActivityVo getActivity() {
		return activity;
	}

	public void setActivity(ActivityVo activity) {
		this.activity = activity;
	}
	/**
	 * 商品名称
	 */
	private String name;
	
	/**
	 * 简短说明
	 */
	private String shortDesc;
	
	/**
	 * 优惠价格
	 */
	private double grouponPrice;

	public double getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}

	/**
	 * 原价格
	 */
	private double originalPrice;
	
	/**
	 * 商品缩略图路径
	 */
	private String thumbnailImageUrl;
	
	/**
	 * 商家
	 */
	private MerchantVo merchant;
	
	/**
	 * 秒杀活动实体
	 */
	private ActivityVo activity;
	
	/**
	 * 库存
	 */
	private int stock;
	
	/**
	 * 已售数量
	 */
	private int soldNum;
	
	/**
	 * 距离
	 */
	private String distance;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public double getGrouponPrice() {
		return grouponPrice;
	}

	public void setGrouponPrice(double grouponPrice) {
		this.grouponPrice = grouponPrice;
	}

	public String getThumbnailImageUrl() {
		return thumbnailImageUrl;
	}

	public void setThumbnailImageUrl(String thumbnailImageUrl) {
		this.thumbnailImageUrl = thumbnailImageUrl;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public int getSoldNum() {
		return soldNum;
	}

	public void setSoldNum(int soldNum) {
		this.soldNum = soldNum;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
}

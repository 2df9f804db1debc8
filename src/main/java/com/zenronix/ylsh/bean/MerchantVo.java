/*
 * Serializable merchant record with an id, a name, an address, an introduction, a phone number, a
 * logo URL, photo paths, a branch count, a distance and coordinates. It also has a flag, a
 * followed state and the merchant's goods as GoodsVo objects. Each GoodsVo can point back to a
 * MerchantVo, so the two types can form a loop; code that walks them by hand must stop at objects
 * it has already seen.
 */
package com.zenronix.ylsh.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantVo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 商家ID, Primary Key
	 */
	private long id;
	
	/**
	 * 商家名称
	 */
	private String name;
	
	/**
	 * 商家地址
	 */
	private String addres;
	
	/**
	 * 介绍
	 */
	private String introduction;
	
	/**
	 * 联系电话
	 */
	private String phoneNumber;

	
	/**
	 * Logo URL
	 */
	private String logoImageUrl;

	
	/**
	 * 照片路径
	 */
	private String largeImageUrls;
	
	/**
	 * 分店数量
	 */
	private Integer branchNum;
	
	/**
	 * 距离
	 */
	private String distance;

	/**
	 * Both coordinates are Strings, so they must be parsed before any distance maths.
	 */
	private String latutude;
	
	private String longitude;
	
	/**
	 * A primitive boolean that defaults to false; its meaning is set by whoever calls setFlag.
	 */
	private boolean flag;

	/**
	 * Stored and returned as the same list object, so changes made through the getter change this
	 * merchant.
	 */
	private List<GoodsVo> goodVoList;

	/**
	 * A Boolean that may be null, so a test such as if (m.isFollowed()) throws a
	 * NullPointerException when the state was never set.
	 */
	private Boolean followed;
	
	public String getLatutude() {
		return latutude;
	}

	public void setLatutude(String latutude) {
		this.latutude = latutude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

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

	public String getAddres() {
		return addres;
	}

	public void setAddres(String addres) {
		this.addres = addres;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getLogoImageUrl() {
		return logoImageUrl;
	}

	public void setLogoImageUrl(String logoImageUrl) {
		this.logoImageUrl = logoImageUrl;
	}

	public String getLargeImageUrls() {
		return largeImageUrls;
	}

	public void setLargeImageUrls(String largeImageUrls) {
		this.largeImageUrls = largeImageUrls;
	}

	public Integer getBranchNum() {
		return branchNum;
	}

	public void setBranchNum(Integer branchNum) {
		this.branchNum = branchNum;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public List<GoodsVo> getGoodVoList() {
		return goodVoList;
	}

	public void setGoodVoList(List<GoodsVo> goodVoList) {
		this.goodVoList = goodVoList;
	}

	public Boolean isFollowed() {
		return followed;
	}

	public void setFollowed(Boolean followed) {
		this.followed = followed;
	}

}

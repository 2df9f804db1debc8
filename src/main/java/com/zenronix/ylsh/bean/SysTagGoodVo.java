/*
 * Holder for a goods tag: an id, a name, an order number sn, a description, an enable value, a
 * detail text, creation and update times, and the ids of the goods and merchants it refers to.
 * Unlike most of the beans next to it, it does not implement Serializable.
 */
package com.zenronix.ylsh.bean;

import java.util.Date;

public class SysTagGoodVo {
	
	private Long id;
	
	/**
	 * The getters and setters hand over this same array object, so changing an element from
	 * outside changes the tag.
	 */
	private Long[] goodIds;
	
	private String name;
	
	private Integer sn;
	
	private String desc;
	
	private Integer enable;
	
	private Date createTime;
	
	private Date updateTime;
	
	private String detail;
	
	/**
	 * Like goodIds, a boxed array, so individual entries can be null even when the array itself is
	 * set.
	 */
	private Long[] mercIds;
	public Date getCreateTime() {
		return createTime;
	}

	public String getDesc() {
		return desc;
	}

	public String getDetail() {
		return detail;
	}

	public Integer getEnable() {
		return enable;
	}

	public Long[] getGoodIds() {
		return goodIds;
	}

	public Long getId() {
		return id;
	}

	public Long[] getMercIds() {
		return mercIds;
	}

	public String getName() {
		return name;
	}

	public Integer getSn() {
		return sn;
	}

	public Date getUpdateTime() {
		return updateTime;
	}
	
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setEnable(Integer enable) {
		this.enable = enable;
	}

	public void setGoodIds(Long[] goodIds) {
		this.goodIds = goodIds;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMercIds(Long[] mercIds) {
		this.mercIds = mercIds;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	
	
}

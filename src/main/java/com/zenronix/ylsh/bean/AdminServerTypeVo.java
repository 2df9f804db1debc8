/*
 * Serializable record for a server type: an id, a numeric code, a display name and a second name,
 * an order number sn, an enable value, and creator and updater ids with their times. It has only
 * plain getters and setters, with no checks or defaults.
 */
package com.zenronix.ylsh.bean;

import java.io.Serializable;
import java.util.Date;

public class AdminServerTypeVo implements Serializable {

	/**
	 * Every field is a boxed type and starts as null, so a caller that unboxes one, for example
	 * getSn() into an int, must first check that it was set.
	 */
	private Long id;
	private Integer code;
	private String name;
	private String interName;
	private Integer sn;
	/**
	 * The Integer is stored as given; no range of allowed values is enforced here.
	 */
	private Integer enable;
	private Long createId;
	private Date createTime;
	private Long updateId;
	private Date updateTime;

	public Integer getCode() {
		return code;
	}

	public Long getCreateId() {
		return createId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Integer getEnable() {
		return enable;
	}

	public Long getId() {
		return id;
	}

	public String getInterName() {
		return interName;
	}

	public String getName() {
		return name;
	}

	public Integer getSn() {
		return sn;
	}

	public Long getUpdateId() {
		return updateId;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setCreateId(Long createId) {
		this.createId = createId;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setEnable(Integer enable) {
		this.enable = enable;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInterName(String interName) {
		this.interName = interName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public void setUpdateId(Long updateId) {
		this.updateId = updateId;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}

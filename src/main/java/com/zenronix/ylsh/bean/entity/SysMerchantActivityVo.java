/*
 * Holds one merchant activity; the class offers getters only and is Serializable, so it can be
 * passed between screens.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A merchant activity (queryMercActivsByType.json rows). overFlag 1 = still running, 0 = over.
 */
public class SysMerchantActivityVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Long, so it can be null and must be checked before unboxing.
	 */
	private Long id;
	private String name;
	private String memo;
	/** path under /upl/uploads */
	private String imagePath;
	private int overFlag;
	/**
	 * May be null; DateFormatUtil turns a null Date into "".
	 */
	private Date endTime;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMemo() {
		return memo;
	}

	public String getImagePath() {
		return imagePath;
	}

	public int getOverFlag() {
		return overFlag;
	}

	public Date getEndTime() {
		return endTime;
	}
}

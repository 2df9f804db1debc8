package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

/**
 * A business circle inside BussinessCircles.circleVos (merchantAttrMessMobile.json).
 */
public class CircleVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 商圈名称 */
	private String name;

	public String getName() {
		return name;
	}
}

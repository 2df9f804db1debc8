package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A province / city / county node of the area tree (getAreaCityTree.json jsonAreaTree).
 */
public class SysAreaSimpeVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String areaName;
	private String areaCode;
	/** 下级地区 */
	private List<SysAreaSimpeVo> children;

	public String getAreaName() {
		return areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public List<SysAreaSimpeVo> getChildren() {
		return children;
	}
}

package com.zenronix.ylsh.bean;

import java.io.Serializable;

/**
 * An activity tag from queryActTags.json (rows). Its id goes to queryGoodsTags.json as "actTagId";
 * the tag travels to TagsGoodActivity as the Serializable extra "TAG".
 */
public class ActTagBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	/** 标签名称 */
	private String name;
	/** 标签图片 (path under /upl/uploads) */
	private String imgPath;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getImgPath() {
		return imgPath;
	}
}

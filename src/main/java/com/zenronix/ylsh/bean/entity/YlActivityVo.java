package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

/**
 * A UnionPay activity (unionpay_activitys.json rows, queryActivityById.json result). A non-empty
 * outLink opens as a web page; otherwise content is shown as inline HTML.
 */
public class YlActivityVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	/** inline HTML */
	private String content;
	/** 外部链接 */
	private String outLink;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getOutLink() {
		return outLink;
	}
}

/*
 * Serializable bean for one advert or offer. It holds merchant and user ids in both Long and
 * String form, text, paths and links, a creation date, status, required points and share text.
 * Every getter returns its field as stored and every setter replaces it, with no checks.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

public class SysAdvertVo  implements Serializable{
	
	private static final long serialVersionUID = 6180438518446379533L;
	/**
	 * Every field is a boxed type, String or Date, so each getter returns null until its setter
	 * runs.
	 */
	private  Long id;
	/*商户id*/
	private Long	custId;
	/*不使用id*/
	private String		custIdString;
	/*用户id*/
	private Long	userId;
	/*不使用id*/
	private String		userIdString;
	/*广告/优惠信息介绍*/
	private String	advMemo;
	/*广告/优惠信息与商户关联*/
	private String advPath;
	/*广告/优惠信息任务开始时间*/
	private Date	createTime;
	/*广告/优惠信息状态*/
	private Integer	advStatus;
	/*广告/优惠信息状态名称*/
	private String	advStatusString;
	/*广告/优惠详情超链接*/
	private String advUrl;
	/*所需积分*/
	private Integer usePointer;
	/*分享文本*/
	private String shareCont;
	/*外部链接*/
	private String outUrl;
	
	

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public Long getCustId() {
		return custId;
	}
	/**
	 * custId and custIdString are separate fields, and setting one leaves the other unchanged. The
	 * same holds for userId and userIdString.
	 */
	public void setCustId(Long custId) {
		this.custId = custId;
	}
	public String getCustIdString() {
		return custIdString;
	}
	public void setCustIdString(String custIdString) {
		this.custIdString = custIdString;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getUserIdString() {
		return userIdString;
	}
	public void setUserIdString(String userIdString) {
		this.userIdString = userIdString;
	}
	public String getAdvMemo() {
		return advMemo;
	}
	public void setAdvMemo(String advMemo) {
		this.advMemo = advMemo;
	}
	public String getAdvPath() {
		return advPath;
	}
	public void setAdvPath(String advPath) {
		this.advPath = advPath;
	}
	/**
	 * Returns the stored Date itself, so mutating it changes this bean.
	 */
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Integer getAdvStatus() {
		return advStatus;
	}
	/**
	 * advStatus and advStatusString are likewise set independently, so they can disagree.
	 */
	public void setAdvStatus(Integer advStatus) {
		this.advStatus = advStatus;
	}
	public String getAdvStatusString() {
		return advStatusString;
	}
	public void setAdvStatusString(String advStatusString) {
		this.advStatusString = advStatusString;
	}
	public String getAdvUrl() {
		return advUrl;
	}
	public void setAdvUrl(String advUrl) {
		this.advUrl = advUrl;
	}
	/**
	 * This Integer may be null, and unboxing it to int without a check throws
	 * NullPointerException.
	 */
	public Integer getUsePointer() {
		return usePointer;
	}
	public void setUsePointer(Integer usePointer) {
		this.usePointer = usePointer;
	}
	public String getShareCont() {
		return shareCont;
	}
	public void setShareCont(String shareCont) {
		this.shareCont = shareCont;
	}
	public String getOutUrl() {
		return outUrl;
	}
	public void setOutUrl(String outUrl) {
		this.outUrl = outUrl;
	}

	
}

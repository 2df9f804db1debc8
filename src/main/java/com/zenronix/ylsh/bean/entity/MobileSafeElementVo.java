/*
 * Reports which security elements an account has (email, ID card and security question) as "1"/"0"
 * string flags, plus the bound mobile number and user id. The has* methods turn each flag into a
 * boolean by comparing it with YES_FLAG.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

/**
 * @BaseBean 手机安全要素
 *
 *
 */
public class MobileSafeElementVo implements Serializable{
	private static final long serialVersionUID = 1L;
 
	/**
	 * 有
	 */
	public static final String YES_FLAG = "1";
	/**
	 * 无
	 */
	public static final String NO_FLAG = "0";
	
	/**
	 * 邮件的有无标志  1: 有   0：无
	 */
	private String emailFlag;
	/**
	 * 证件的有无标志   1: 有   0：无
	 */
	private String cardFlag;
	/**
	 * 密码问题的有无标志     1: 有   0：无
	 */
	private String safeQuestionFlag;
	
	/**
	 * 绑定的手机号码
	 * 未绑定则返回空
	 */
	private String mobile;
	/**
	 * 用户号
	 */
	private String ucUserId;
	
	/**
	 * All fields start null, so each has* method returns false until its flag is set.
	 */
	public MobileSafeElementVo(){
		
	}
	
	

	public String getEmailFlag() {
		return emailFlag;
	}

	public String getCardFlag() {
		return cardFlag;
	}

	public String getSafeQuestionFlag() {
		return safeQuestionFlag;
	}
	
	public String getMobile() {
		return mobile;
	}

	public void setEmailFlag(String emailFlag) {
		this.emailFlag = emailFlag;
	}

	public void setCardFlag(String cardFlag) {
		this.cardFlag = cardFlag;
	}

	public void setSafeQuestionFlag(String safeQuestionFlag) {
		this.safeQuestionFlag = safeQuestionFlag;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	public String getUcUserId() {
		return ucUserId;
	}

	public void setUcUserId(String ucUserId) {
		this.ucUserId = ucUserId;
	}

	/**
	 * YES_FLAG.equals makes a null flag return false instead of throwing. Any value other than
	 * exactly "1", including "0" or " 1", also counts as absent.
	 */
	public boolean hasEmail(){
		return YES_FLAG.equals(this.emailFlag);
	}
	public boolean hasCard(){
		return YES_FLAG.equals(this.cardFlag);
	}
	public boolean hasSafeQuestion(){
		return YES_FLAG.equals(this.safeQuestionFlag);
	}

	
}

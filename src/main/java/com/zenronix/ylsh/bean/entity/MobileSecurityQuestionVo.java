package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

/**
 * The user's security question (get_security_question.json rows). Passed to YzQuestionActivity as
 * the extra "mVo"; questionId and question go back to validate_security_question.json.
 */
public class MobileSecurityQuestionVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String questionId;
	/** 问题内容 */
	private String question;

	public String getQuestionId() {
		return questionId;
	}

	public String getQuestion() {
		return question;
	}
}

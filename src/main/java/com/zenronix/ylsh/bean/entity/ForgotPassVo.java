/*
 * Reports which account recovery options exist (card, email and security question) as string
 * flags, together with the bound mobile number.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

/**
 * 绑定手机的信息VO
 */
public class ForgotPassVo implements Serializable {
    private static final long serialVersionUID = 8342655400542965466L;
    /**
     * 1为有，0为无
     */
    private String cardFlag;
    /**
     * None of the flags are checked or converted here. Test them with "1".equals(flag), which
     * treats a null flag as absent instead of throwing.
     */
    private String emailFlag;
    private String mobile;
    private String safeQuestionFlag;

    public String getCardFlag() {
        return cardFlag;
    }

    public String getEmailFlag() {
        return emailFlag;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSafeQuestionFlag() {
        return safeQuestionFlag;
    }

    public void setCardFlag(String cardFlag) {
        this.cardFlag = cardFlag;
    }

    public void setEmailFlag(String emailFlag) {
        this.emailFlag = emailFlag;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSafeQuestionFlag(String safeQuestionFlag) {
        this.safeQuestionFlag = safeQuestionFlag;
    }
}

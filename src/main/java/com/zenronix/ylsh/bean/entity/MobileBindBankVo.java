/*
 * Carries one card bind or unbind request: the user's id and name, the operation source, the bind
 * type, the card number, and the issuing bank's code and name, all as Strings. There is no logic,
 * so values pass through exactly as set.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

/**
 * 绑卡的VO
 */
public class MobileBindBankVo implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it breaks reading earlier serialized
     * requests.
     */
    private static final long serialVersionUID = -2942155795349429533L;
    /**
     * 用户号
     */
    private String userId;

    /**
     * 操作来源,23为apmp
     */
    private String bindSource;
    /**
     * 绑定类型    0 绑定   1    解绑
     */
    private String bindTp;
    /**
     * 绑定卡号
     */
    private String bindCardNo;
    /**
     * 银行编号
     */
    private String bankIssuerCode;
    /**
     * 银行名称
     */
    private String bankIssuerName;
    /**
     *用户名字
     */
    private String userName;

    public String getBankIssuerCode() {
        return bankIssuerCode;
    }

    public String getBankIssuerName() {
        return bankIssuerName;
    }

    /**
     * Held as a String, so leading zeros and long digit runs survive, where a numeric type would
     * drop or overflow them.
     */
    public String getBindCardNo() {
        return bindCardNo;
    }

    /**
     * bindSource is an unchecked code string; the field comment names one source value, and
     * nothing here validates it.
     */
    public String getBindSource() {
        return bindSource;
    }

    /**
     * Per the field comment, "0" means bind and "1" means unbind. Nothing here rejects other
     * values or null, so callers must check before acting on it.
     */
    public String getBindTp() {
        return bindTp;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setBankIssuerCode(String bankIssuerCode) {
        this.bankIssuerCode = bankIssuerCode;
    }

    public void setBankIssuerName(String bankIssuerName) {
        this.bankIssuerName = bankIssuerName;
    }

    public void setBindCardNo(String bindCardNo) {
        this.bindCardNo = bindCardNo;
    }

    public void setBindSource(String bindSource) {
        this.bindSource = bindSource;
    }

    public void setBindTp(String bindTp) {
        this.bindTp = bindTp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

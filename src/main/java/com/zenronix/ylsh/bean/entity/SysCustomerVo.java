/*
 * Carries one member's account and profile data, together with a second group of m_-prefixed
 * merchant account fields, as a serializable bean with plain getters and setters and no logic.
 * Boxed fields such as id, userType and userStatus read as null when unset. Primitive ones such as
 * sex, paycertCount, orderCount and the m_ numeric fields read as 0, so for those an unset value
 * cannot be told apart from a real zero. The birth field is reachable under two property names,
 * birth and birthday, through two getter and setter pairs.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

public class SysCustomerVo implements Serializable {

    /**
     * A serialVersionUID of 1L pins the serialized form; changing it breaks reading instances
     * written with the old value.
     */
    private static final long serialVersionUID = 1L;

    // 会员ID
    private Long id;

    // 会员ID，字符串格式
    private String userId;

    // 会员用户名
    private String userName;

    // 用户别称
    private String anothername;

    // 邮箱
    private String userEmail;

    // 手机号
    private String userMobile;

    // 会员密码
    private String userPwd;

    // 密码加密盐
    private String loginSalt;

    // 用户类别
    private Integer userType;

    // 会员状态
    private Integer userStatus;

    // 会员角色
    private Integer userRole;

    // 注册时间
    private Date regTime;

    // 会员来源
    private Integer userFrom;

    // 默认地址
    private String defAddr;

    /**
     * Three extra address slots alongside defAddr; nothing here orders them or keeps them free of
     * duplicates.
     */
    private String sendAddr1;

    private String sendAddr2;

    private String sendAddr3;

    private String realName;

    /**
     * Primitive int, so an unset sex reads as 0; this class attaches no meaning to its values.
     */
    private int sex;

    /**
     * Birth is stored as a String with no format check; getBirth and getBirthday both return it.
     */
    private String birth;

    private String cardId;

    // 用户头像
    private String userImgpath;

    // 审核说明
    private String resonse;

    /**
     * Display text for userStatus and userFrom. Each is set only through its own setter, so it
     * goes stale if the numeric field changes.
     */
    private String userStatusString;

    private String userFromString;

    // 会员充值次数
    private int paycertCount;

    // 会员总订单数量
    private int orderCount;

    /**
     * 商户ID
     */
    private int m_id;

    /**
     * 商户名称
     */
    private String m_userName;

    /**
     * 登录名
     */
    private String m_loginName;

    /**
     * 登录密码
     */
    private String m_loginPass;

    /**
     * 盐值
     */
    private String m_loginSalt;

    /**
     * 商户邮箱
     */
    private String m_email;

    /**
     * 商户手机号码
     */
    private String m_mobile;

    /**
     * 商户昵称
     */
    private String m_nickName;

    /**
     * 商户(指定角色)
     */
    private int m_roleId;

    /**
     * 商户类别
     */
    private int m_roleType;

    /**
     * 关联的商户Id，对应商户表的表名
     */
    private String m_tbName;

    /**
     * 商户状态
     */
    private int m_enableStatus;


    public String getAnothername() {
        return anothername;
    }

    public void setAnothername(String anothername) {
        this.anothername = anothername;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * Alias of getBirth over the same field, so a mapper using the property name birthday reads
     * the same value.
     */
    public String getBirthday() {
        return birth;
    }

    /**
     * Alias of setBirth; whichever of the two setters runs last wins, because both write the one
     * birth field.
     */
    public void setBirthday(String birth) {
        this.birth = birth;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getDefAddr() {
        return defAddr;
    }

    public void setDefAddr(String defAddr) {
        this.defAddr = defAddr;
    }

    /**
     * id is a Long, and userId keeps the same member id as a String. The two are stored
     * separately, and nothing here keeps them equal.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the salt stored next to userPwd; the bean holds both as given and does no hashing or
     * comparing itself.
     */
    public String getLoginSalt() {
        return loginSalt;
    }

    public void setLoginSalt(String loginSalt) {
        this.loginSalt = loginSalt;
    }

    public String getM_email() {
        return m_email;
    }

    public void setM_email(String m_email) {
        this.m_email = m_email;
    }

    /**
     * Primitive int, so a merchant whose data was never set still reports status 0 rather than
     * null.
     */
    public int getM_enableStatus() {
        return m_enableStatus;
    }

    public void setM_enableStatus(int m_enableStatus) {
        this.m_enableStatus = m_enableStatus;
    }

    /**
     * m_id is an int, so it holds values only up to Integer.MAX_VALUE (2147483647), unlike the
     * Long member id.
     */
    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public String getM_loginName() {
        return m_loginName;
    }

    public void setM_loginName(String m_loginName) {
        this.m_loginName = m_loginName;
    }

    public String getM_loginPass() {
        return m_loginPass;
    }

    public void setM_loginPass(String m_loginPass) {
        this.m_loginPass = m_loginPass;
    }

    public String getM_loginSalt() {
        return m_loginSalt;
    }

    public void setM_loginSalt(String m_loginSalt) {
        this.m_loginSalt = m_loginSalt;
    }

    public String getM_mobile() {
        return m_mobile;
    }

    public void setM_mobile(String m_mobile) {
        this.m_mobile = m_mobile;
    }

    public String getM_nickName() {
        return m_nickName;
    }

    public void setM_nickName(String m_nickName) {
        this.m_nickName = m_nickName;
    }

    public int getM_roleId() {
        return m_roleId;
    }

    public void setM_roleId(int m_roleId) {
        this.m_roleId = m_roleId;
    }

    public int getM_roleType() {
        return m_roleType;
    }

    public void setM_roleType(int m_roleType) {
        this.m_roleType = m_roleType;
    }

    public String getM_tbName() {
        return m_tbName;
    }

    public void setM_tbName(String m_tbName) {
        this.m_tbName = m_tbName;
    }

    public String getM_userName() {
        return m_userName;
    }

    public void setM_userName(String m_userName) {
        this.m_userName = m_userName;
    }

    /**
     * orderCount and paycertCount are plain stored counts. Nothing here increments or recomputes
     * them, so they hold whatever was last set, or 0 by default.
     */
    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getPaycertCount() {
        return paycertCount;
    }

    public void setPaycertCount(int paycertCount) {
        this.paycertCount = paycertCount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public Date getRegTime() {
        return regTime;
    }

    public void setRegTime(Date regTime) {
        this.regTime = regTime;
    }

    /**
     * resonse, as spelled, holds the audit note text; its getter and setter use the same spelling.
     */
    public String getResonse() {
        return resonse;
    }

    public void setResonse(String resonse) {
        this.resonse = resonse;
    }

    public String getSendAddr1() {
        return sendAddr1;
    }

    public void setSendAddr1(String sendAddr1) {
        this.sendAddr1 = sendAddr1;
    }

    public String getSendAddr2() {
        return sendAddr2;
    }

    public void setSendAddr2(String sendAddr2) {
        this.sendAddr2 = sendAddr2;
    }

    public String getSendAddr3() {
        return sendAddr3;
    }

    public void setSendAddr3(String sendAddr3) {
        this.sendAddr3 = sendAddr3;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public Integer getUserFrom() {
        return userFrom;
    }

    public void setUserFrom(Integer userFrom) {
        this.userFrom = userFrom;
    }

    public String getUserFromString() {
        return userFromString;
    }

    public void setUserFromString(String userFromString) {
        this.userFromString = userFromString;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImgpath() {
        return userImgpath;
    }

    public void setUserImgpath(String userImgpath) {
        this.userImgpath = userImgpath;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns userPwd exactly as stored; this class neither hashes nor hides it, so whatever form
     * the caller set is what comes back.
     */
    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public Integer getUserRole() {
        return userRole;
    }

    public void setUserRole(Integer userRole) {
        this.userRole = userRole;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserStatusString() {
        return userStatusString;
    }

    public void setUserStatusString(String userStatusString) {
        this.userStatusString = userStatusString;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

}

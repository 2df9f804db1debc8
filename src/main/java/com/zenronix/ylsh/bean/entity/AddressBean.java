package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

/**
 * @表 UC_CUST_ADDR 用户地址管理表
 */
public class AddressBean implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to read back with
     * InvalidClassException. AddressVo carries the same number, which does no harm because the
     * class names differ.
     */
    private static final long serialVersionUID = -4565651367894748408L;


    /**
     * 地址ID(序列) 创建时为空  ID生成规则为  用户+商户id，如：791972_2		<br>
     * @数据库字段: ID NUMBER<br>
     */
    private int id;
    
    /**
     * 用户ID	UC_CUSTOMER.ID	 <br>
     * @数据库字段: CUST_ID VARCHAR2<br>
     */
    private String custId;
    
    /**
     * 联系人
     * @数据库字段: CONTACTER VARCHAR2<br>
     */
    private String contacter;
    
    /**
     * 联系电话
     * @数据库字段: CONTACT_PHONE VARCHAR2<br>
     */
    private String contactPhone;
    
    /**
     * 所化省份Code
     * @数据库字段: PROVINCE_ST NUMBER<br>
     */
    private String provinceStr;
    
    /**
     * 所属城市Code
     * @数据库字段: CITY_STR NUMBER<br>
     */
    private String cityStr;
    
    /**
     * 所属区县Code
     * @数据库字段: COUNTRY_STR NUMBER<br>
     */
    private String countryStr;
    
    /**
     * 详细地址
     * @数据库字段: DETAILE_ADDRESS VARCHAR2<br>
     */
    private String detaileAddress;
    
    /**
     * 是否设置为默认地址，0：否，1：是	SYS_DICT.KEY_ID=25<br>
     * @数据库字段: IS_DEFAULT_ADDR DECIMAL<br>
     */
    private int isDefaultAddr;
   
    /**
     * 创建人ID	UC_USER.ID	<br>
     * @数据库字段: CREATE_ID NUMBER<br>
     */
    private int createId;
    
    /**
     * 创建时间  yyyy-MM-dd HH:mm:ss<br>
     * @数据库字段: CREATE_TIME VARCHAR2<br>
     */
    private String createTime;
    
    /**
     * 修改时间  yyyy-MM-dd HH:mm:ss<br>
     * @数据库字段: UPDATE_TIME VARCHAR2<br>
     */
    private String updateTime;


    public String getCityStr() {
        return cityStr;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContacter() {
        return contacter;
    }

    public String getCountryStr() {
        return countryStr;
    }

    public int getCreateId() {
        return createId;
    }

    /**
     * Held as text in yyyy-MM-dd HH:mm:ss, not as a Date. The fixed width makes string order match
     * time order, so 09:00:00 sorts before 10:00:00 on the same day.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getCustId() {
        return custId;
    }

    public String getDetaileAddress() {
        return detaileAddress;
    }

    /**
     * The id is a primitive, so a bean whose id was never set reports 0 rather than null.
     */
    public int getId() {
        return id;
    }

    /**
     * Holds 0 or 1 per the field note. An unset bean reads 0, which means it is not the default
     * address.
     */
    public int getIsDefaultAddr() {
        return isDefaultAddr;
    }

    /**
     * Province, city and county codes are held as strings even though their columns are numeric,
     * so compare them with equals, not as numbers.
     */
    public String getProvinceStr() {
        return provinceStr;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }

    public void setCountryStr(String countryStr) {
        this.countryStr = countryStr;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDetaileAddress(String detaileAddress) {
        this.detaileAddress = detaileAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefaultAddr(int isDefaultAddr) {
        this.isDefaultAddr = isDefaultAddr;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

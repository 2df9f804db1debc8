/*
 * Carries one merchant's profile for a mobile view: identity and contact data, distance and
 * coordinates, a category, several Boolean feature flags, four image paths, a count, an activity
 * id, and lists of coupons and recommended goods. It is filled in one step through the all-fields
 * constructor. Because no no-argument constructor exists, tools that instantiate a class through a
 * default constructor cannot create it. sortLetters is public and not in the constructor, so it
 * stays null until assigned directly.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @BaseBean 商户资料信息表，包含商户食材与非食材
 *
 *
 */
public class MerchantMobileVo implements Serializable{

    /**
     * Fixed stream version for Java serialization; keep it stable so serialized instances stay
     * readable.
     */
    private static final long serialVersionUID = -5186653865844808865L;

    /**
     * @数据库字段: SUBCUST_NAME VARCHAR2<br>
     */
    private String name;

    /**
     * @数据库字段: SUBCUST_ID VARCHAR2<br>
     */
    private String mid;

    /**
     * @数据库字段: LOGO_URL VARCHAR2<br>
     */
    private String logo;

    /**
     * @数据库字段: SUBCUST_INTRO VARCHAR2<br>
     */
    private String intro;

    /**
     * 商户和用户的距离
     */
    private String distance;

    /**
     * 首字母
     */
    public String sortLetters;

    /**
     * @数据库字段: CONTACT_ADDRESS VARCHAR2<br>
     */
    private String address;

    /**
     * @数据库字段: CANTACT_PHONE VARCHAR2<br>
     */
    private String phone;

    /**
     * @数据库字段: LONGITUDE VARCHAR2<br>
     */
    private String longitude;

    /**
     * @数据库字段: LATITUDE VARCHAR2<br>
     */
    private String latitude;
    /**
     * 分类标签
     * @数据库字段: MID_SUBTYPE VARCHAR2<br>
     */
    private String category;

    /**
     * 是否支持外卖,  1：支持，0:不支持
     * @数据库字段: CARRY_OUT CHAR<br>
     */
    private Boolean carry_out;

    /**
     * 是否有活动  1：有，0:没有
     * @数据库字段: ACTIVITY_IN CHAR<br>
     */
    private Boolean activity_in;

    /**
     * 活动描述
     * @数据库字段: ACTIVITY_DESC VARCHAR2<br>
     */
    private String activity_desc;

    /**
     * 是否支持预书订单  1：是，0:否
     * @数据库字段: BESPEAK_ORDER CHAR<br>
     */
    private Boolean without_goods;

    /**
     * 用户是否关注了此店铺  1：是，0:否
     */
    private Boolean followed;

    /**
     * 默认商户是否可以预定,默认为1
     */
    private Boolean canBooking;

    /**
     * @数据库字段: MINI_IMG_PATH1 VARCHAR2<br>
     */
    private String imgPath1;

    /**
     * @数据库字段: MINI_IMG_PATH2 VARCHAR2<br>
     */
    private String imgPath2;

    /**
     * @数据库字段: MINI_IMG_PATH3 VARCHAR2<br>
     */
    private String imgPath3;

    /**
     * @数据库字段: MINI_IMG_PATH4 VARCHAR2<br>
     */
    private String imgPath4;

    /**
     * subcustNum is the only primitive among the counts and flags, so it reads as 0 when not
     * given, while the Boolean flags can be null.
     */
    private int subcustNum;

    /**
     * @数据库字段: ACTIVITY_ID VARCHAR2<br>
     */
    private String activityId;

    /**
     * 优惠券信息列表
     */
    private List<SysCouponVo> couponVos;

    /**
     * 推荐商品信息列表
     */
    private List<SysGoodVo> goodVos;

    /**
     * The 24 parameters map one-to-one onto the fields in declaration order, skipping sortLetters.
     * Swapping two neighbouring Strings, such as longitude and latitude, still compiles and stores
     * them in the wrong fields.
     */
    public MerchantMobileVo(String name, String mid, String logo,
                            String intro, String distance, String address,
                            String phone, String longitude, String latitude,
                            String category, Boolean carry_out, Boolean activity_in,
                            String activity_desc, Boolean without_goods,
                            Boolean followed, Boolean canBooking, String imgPath1,
                            String imgPath2, String imgPath3, String imgPath4,
                            int subcustNum, String activityId,
                            List<SysCouponVo> couponVos, List<SysGoodVo> goodVos) {
        // Explicit call to Object's constructor; it does the same as the implicit one.
        super();
        this.name = name;
        this.mid = mid;
        this.logo = logo;
        this.intro = intro;
        this.distance = distance;
        this.address = address;
        this.phone = phone;
        this.longitude = longitude;
        this.latitude = latitude;
        this.category = category;
        // The Boolean flags are stored boxed and may be null. Using one directly in a condition
        // unboxes it and throws NullPointerException on null, so prefer Boolean.TRUE.equals(flag).
        this.carry_out = carry_out;
        this.activity_in = activity_in;
        this.activity_desc = activity_desc;
        this.without_goods = without_goods;
        this.followed = followed;
        this.canBooking = canBooking;
        this.imgPath1 = imgPath1;
        this.imgPath2 = imgPath2;
        this.imgPath3 = imgPath3;
        this.imgPath4 = imgPath4;
        this.subcustNum = subcustNum;
        this.activityId = activityId;
        // Both lists are kept by reference without copying. Later changes to the caller's list
        // show up here, and a null argument stays null.
        this.couponVos = couponVos;
        this.goodVos = goodVos;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    /**
     * Accessor names keep the underscore in the field names, so bean introspection exposes
     * properties such as "activity_in" and "carry_out" with the underscore.
     */
    public Boolean getActivity_in() {
        return activity_in;
    }

    public String getAddress() {
        return address;
    }

    /**
     * canBooking has no default in this class; it holds exactly the constructor or setter
     * argument, null included.
     */
    public Boolean getCanBooking() {
        return canBooking;
    }

    public Boolean getCarry_out() {
        return carry_out;
    }

    public String getCategory() {
        return category;
    }

    public List<SysCouponVo> getCouponVos() {
        return couponVos;
    }

    /**
     * distance is text, so sorting merchants on it directly puts "10" before "9". Parse it before
     * comparing.
     */
    public String getDistance() {
        return distance;
    }

    public Boolean getFollowed() {
        return followed;
    }

    /**
     * May be null if the constructor received null, so check before iterating.
     */
    public List<SysGoodVo> getGoodVos() {
        return goodVos;
    }

    public String getImgPath1() {
        return imgPath1;
    }

    public String getImgPath2() {
        return imgPath2;
    }

    public String getImgPath3() {
        return imgPath3;
    }

    public String getImgPath4() {
        return imgPath4;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Coordinates are held as Strings. Parse them before any distance math, and expect
     * NumberFormatException on empty or malformed text.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getSubcustNum() {
        return subcustNum;
    }

    public Boolean getWithout_goods() {
        return without_goods;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public void setActivity_in(Boolean activity_in) {
        this.activity_in = activity_in;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCanBooking(Boolean canBooking) {
        this.canBooking = canBooking;
    }

    public void setCarry_out(Boolean carry_out) {
        this.carry_out = carry_out;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCouponVos(List<SysCouponVo> couponVos) {
        this.couponVos = couponVos;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFollowed(Boolean followed) {
        this.followed = followed;
    }

    public void setGoodVos(List<SysGoodVo> goodVos) {
        this.goodVos = goodVos;
    }

    public void setImgPath1(String imgPath1) {
        this.imgPath1 = imgPath1;
    }

    public void setImgPath2(String imgPath2) {
        this.imgPath2 = imgPath2;
    }

    public void setImgPath3(String imgPath3) {
        this.imgPath3 = imgPath3;
    }

    public void setImgPath4(String imgPath4) {
        this.imgPath4 = imgPath4;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubcustNum(int subcustNum) {
        this.subcustNum = subcustNum;
    }

    public void setWithout_goods(Boolean without_goods) {
        this.without_goods = without_goods;
    }
}

/*
 * Carries one goods item as a serializable bean. It holds identity and prices, status and type
 * codes with their display strings, and sale window dates. It also holds activity data, four
 * numbered small and large image paths plus image lists, the owning merchant as a
 * MerchantMobileVo, and a list of SysGdsReferenceVo entries. All methods are plain getters and
 * setters with no logic, so related fields are kept consistent only by whoever fills the bean;
 * these include codes and their strings, numbered paths and lists, and mercId and mercIdString.
 * Lists and nested objects are stored and returned as the same references.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SysGoodVo implements Serializable {
    /**
     * Fixed serialization id. Serializing an instance also writes merMobVo and the list elements,
     * so those objects must be serializable too, or writeObject throws NotSerializableException.
     */
    private static final long serialVersionUID = -243056183482498013L;

    // 商品id
    private Long id;

    // 商品名称
    private String gdName;

    // 商品描述
    private String memo;

    // 大图
    private String groupImages;

    // 商品原价
    private Double gdOriCost;

    // 商品售价
    private Double gdPreCost;

    // 审核说明
    private String auditMemo;

    // 商品描述
    private String gdMemo;

    // 商品类型
    private Integer gdType;

    //商品子类型
    private Integer subType;

    /**
     * Display text for subType; setSubType does not update it.
     */
    private String subTypeString;

    // 商品状态
    private Integer gdStatus;

    // 微信收藏
    private String collect;

    // 微信阅读量
    private int count;

    // 商户ID
    private Long mercId;

    // 商家ID
    private String mercIdString;

    // 更新时间
    private Date updateTime;

    // 销售时间
    private Date saleTime;

    // 下架时间
    private Date unsaleTime;

    // 服务信息
    private String groupContent;

    // 更新人
    private Long updateId;

    // 小图
    private String smallImgPath1;
    /**
     * Paths 2 to 4 follow smallImgPath1. They are independent of smallImgList, and setting one
     * does not fill the other.
     */
    private String smallImgPath2;
    private String smallImgPath3;
    private String smallImgPath4;

    // 大图
    private String gdImgPath1;
    /**
     * gdImgPath2 to gdImgPath4 likewise stand apart from bigImgList.
     */
    private String gdImgPath2;
    private String gdImgPath3;
    private String gdImgPath4;

    // 明星商品
    private Long activityId;

    /**
     * activityType is a boxed Integer that reads as null until set; this class gives its codes no
     * meaning.
     */
    private Integer activityType;// 活动类型

    /**
     * Boolean, not boolean, so it has three states: true, false, and null when never set. Unboxing
     * a null value into a boolean throws NullPointerException.
     */
    private Boolean activityGd;

    /**
     * activityPrice is independent of gdOriCost and gdPreCost; nothing here checks that it is
     * lower.
     */
    private Double activityPrice;// 特惠价

    private String activityMemo;

    /**
     * pickMethod and the is- flags below are Integer codes, not booleans, and read as null until
     * set.
     */
    private Integer pickMethod;// 提货方式

    private Integer isCommon;// 服务可选

    private Integer rtnPoint;// 返还积分

    private Integer isHost;// 首页推荐

    private Integer isNew;// 是否新品

    private Integer isRefund;// 是否可退款

    /**
     * lastSendTime holds a number, not a Date; this class defines no unit for it.
     */
    private Integer lastSendTime;// 最晚消费时间

    private String gdUrl;

    /**
     * gdStatusString and gdTypeString carry display text for gdStatus and gdType and change only
     * through their own setters.
     */
    private String gdStatusString;

    private String gdTypeString;

    // 适用商家列表
    private String mercList;

    // 卡券有效期
    private Integer certValidity;

    // 开户银行
    private String bankName;

    /**
     * Text form of saleTime; setSaleTime leaves it untouched, so set both when the date changes.
     */
    private String saleTimeString;

    // 分页
    private Integer page;

    //商家
    private MerchantMobileVo merMobVo;

    // 商品参考列表
    private List<SysGdsReferenceVo> referenceVos;

    // 距离（经度）
    private String direction;

    // 距离（纬度）
    private String distance;

    // 商品序号
    private int sn;

    // 月销量
    private int saleNum;

    /**
     * 图片地址List
     */
    private List<String> bigImgList;

    /**
     * 图片地址List
     */
    private List<String> smallImgList;

    /**
     * Returns the Boolean as stored; a caller writing if (getActivityGd()) fails with
     * NullPointerException when it was never set.
     */
    public Boolean getActivityGd() {
        return activityGd;
    }

    public void setActivityGd(Boolean activityGd) {
        this.activityGd = activityGd;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getActivityMemo() {
        return activityMemo;
    }

    public void setActivityMemo(String activityMemo) {
        this.activityMemo = activityMemo;
    }

    public Double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(Double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String getAuditMemo() {
        return auditMemo;
    }

    public void setAuditMemo(String auditMemo) {
        this.auditMemo = auditMemo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this bean; it is
     * null until setBigImgList is called.
     */
    public List<String> getBigImgList() {
        return bigImgList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show through
     * this bean.
     */
    public void setBigImgList(List<String> bigImgList) {
        this.bigImgList = bigImgList;
    }

    public Integer getCertValidity() {
        return certValidity;
    }

    public void setCertValidity(Integer certValidity) {
        this.certValidity = certValidity;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    /**
     * count is a primitive int, so an unset count reads as 0.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * direction and distance are Strings, so no numeric parsing or range check happens here.
     */
    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGdImgPath1() {
        return gdImgPath1;
    }

    public void setGdImgPath1(String gdImgPath1) {
        this.gdImgPath1 = gdImgPath1;
    }

    public String getGdImgPath2() {
        return gdImgPath2;
    }

    public void setGdImgPath2(String gdImgPath2) {
        this.gdImgPath2 = gdImgPath2;
    }

    public String getGdImgPath3() {
        return gdImgPath3;
    }

    public void setGdImgPath3(String gdImgPath3) {
        this.gdImgPath3 = gdImgPath3;
    }

    public String getGdImgPath4() {
        return gdImgPath4;
    }

    public void setGdImgPath4(String gdImgPath4) {
        this.gdImgPath4 = gdImgPath4;
    }

    public String getGdMemo() {
        return gdMemo;
    }

    public void setGdMemo(String gdMemo) {
        this.gdMemo = gdMemo;
    }

    public String getGdName() {
        return gdName;
    }

    public void setGdName(String gdName) {
        this.gdName = gdName;
    }

    public Double getGdOriCost() {
        return gdOriCost;
    }

    public void setGdOriCost(Double gdOriCost) {
        this.gdOriCost = gdOriCost;
    }

    public Double getGdPreCost() {
        return gdPreCost;
    }

    /**
     * gdPreCost and gdOriCost are boxed Doubles; either may be null, and nothing here compares
     * them.
     */
    public void setGdPreCost(Double gdPreCost) {
        this.gdPreCost = gdPreCost;
    }

    public Integer getGdStatus() {
        return gdStatus;
    }

    public void setGdStatus(Integer gdStatus) {
        this.gdStatus = gdStatus;
    }

    public String getGdStatusString() {
        return gdStatusString;
    }

    public void setGdStatusString(String gdStatusString) {
        this.gdStatusString = gdStatusString;
    }

    public Integer getGdType() {
        return gdType;
    }

    public void setGdType(Integer gdType) {
        this.gdType = gdType;
    }

    public String getGdTypeString() {
        return gdTypeString;
    }

    public void setGdTypeString(String gdTypeString) {
        this.gdTypeString = gdTypeString;
    }

    public String getGdUrl() {
        return gdUrl;
    }

    public void setGdUrl(String gdUrl) {
        this.gdUrl = gdUrl;
    }

    public String getGroupContent() {
        return groupContent;
    }

    public void setGroupContent(String groupContent) {
        this.groupContent = groupContent;
    }

    public String getGroupImages() {
        return groupImages;
    }

    public void setGroupImages(String groupImages) {
        this.groupImages = groupImages;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(Integer isCommon) {
        this.isCommon = isCommon;
    }

    public Integer getIsHost() {
        return isHost;
    }

    public void setIsHost(Integer isHost) {
        this.isHost = isHost;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public Integer getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(Integer isRefund) {
        this.isRefund = isRefund;
    }

    public Integer getLastSendTime() {
        return lastSendTime;
    }

    public void setLastSendTime(Integer lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns the nested merchant object by reference; changes made through it affect this bean's
     * merchant data.
     */
    public MerchantMobileVo getMerMobVo() {
        return merMobVo;
    }

    public void setMerMobVo(MerchantMobileVo merMobVo) {
        this.merMobVo = merMobVo;
    }

    public String getMercIdString() {
        return mercIdString;
    }

    public void setMercIdString(String mercIdString) {
        this.mercIdString = mercIdString;
    }

    /**
     * mercId and mercIdString are stored separately; setting one leaves the other unchanged.
     */
    public Long getMercId() {
        return mercId;
    }

    public void setMercId(Long mercId) {
        this.mercId = mercId;
    }

    public String getMercList() {
        return mercList;
    }

    public void setMercList(String mercList) {
        this.mercList = mercList;
    }

    public Integer getPage() {
        return page;
    }

    /**
     * page is a boxed Integer carried with the goods data; it is null until set.
     */
    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPickMethod() {
        return pickMethod;
    }

    public void setPickMethod(Integer pickMethod) {
        this.pickMethod = pickMethod;
    }

    /**
     * Returns the stored reference list as it is, which may be null or empty.
     */
    public List<SysGdsReferenceVo> getReferenceVos() {
        return referenceVos;
    }

    public void setReferenceVos(List<SysGdsReferenceVo> referenceVos) {
        this.referenceVos = referenceVos;
    }

    public Integer getRtnPoint() {
        return rtnPoint;
    }

    public void setRtnPoint(Integer rtnPoint) {
        this.rtnPoint = rtnPoint;
    }

    /**
     * saleNum is a primitive int that is 0 when never set, and no method here updates it.
     */
    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public Date getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(Date saleTime) {
        this.saleTime = saleTime;
    }

    public String getSaleTimeString() {
        return saleTimeString;
    }

    public void setSaleTimeString(String saleTimeString) {
        this.saleTimeString = saleTimeString;
    }

    public List<String> getSmallImgList() {
        return smallImgList;
    }

    public void setSmallImgList(List<String> smallImgList) {
        this.smallImgList = smallImgList;
    }

    public String getSmallImgPath1() {
        return smallImgPath1;
    }

    public void setSmallImgPath1(String smallImgPath1) {
        this.smallImgPath1 = smallImgPath1;
    }

    public String getSmallImgPath2() {
        return smallImgPath2;
    }

    public void setSmallImgPath2(String smallImgPath2) {
        this.smallImgPath2 = smallImgPath2;
    }

    public String getSmallImgPath3() {
        return smallImgPath3;
    }

    public void setSmallImgPath3(String smallImgPath3) {
        this.smallImgPath3 = smallImgPath3;
    }

    public String getSmallImgPath4() {
        return smallImgPath4;
    }

    public void setSmallImgPath4(String smallImgPath4) {
        this.smallImgPath4 = smallImgPath4;
    }

    /**
     * sn is a primitive int defaulting to 0, so two items whose sn was never set share the same
     * value.
     */
    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public String getSubTypeString() {
        return subTypeString;
    }

    public void setSubTypeString(String subTypeString) {
        this.subTypeString = subTypeString;
    }

    /**
     * unsaleTime and saleTime are set independently; nothing here checks that the end follows the
     * start.
     */
    public Date getUnsaleTime() {
        return unsaleTime;
    }

    public void setUnsaleTime(Date unsaleTime) {
        this.unsaleTime = unsaleTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUpdateId() {
        return updateId;
    }

    public void setUpdateId(Long updateId) {
        this.updateId = updateId;
    }
}

/*
 * Carries one recommended goods entry as a serializable bean with plain getters and setters and no
 * logic. gdId holds the goods id, and SysGoodVo keeps a list of these entries in its referenceVos
 * field.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品推荐
 *
 */
public class SysGdsReferenceVo implements Serializable {

    private static final long serialVersionUID = -6711277273153632424L;

    private Long id;

    private Long gdId;

    private String subGdName;

    /**
     * preCost is a boxed Double with no range check; null is possible.
     */
    private Double preCost;

    private String collect;

    private String imgPath;

    /**
     * thunbnailImage as spelled; its getter and setter carry the same spelling, so any
     * property-name based mapping must match it.
     */
    private String thunbnailImage;

    private String largeImage;

    /**
     * The updateTime getter and setter pass the same Date object through, so later changes to that
     * object show up here.
     */
    private Date updateTime;

    private String userId;

    /**
     * count is a boxed Integer, so it reads as null when unset, unlike the int count in SysGoodVo,
     * which defaults to 0.
     */
    private Integer count;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getGdId() {
        return gdId;
    }

    public void setGdId(Long gdId) {
        this.gdId = gdId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public Double getPreCost() {
        return preCost;
    }

    public void setPreCost(Double preCost) {
        this.preCost = preCost;
    }

    public String getSubGdName() {
        return subGdName;
    }

    public void setSubGdName(String subGdName) {
        this.subGdName = subGdName;
    }

    public String getThunbnailImage() {
        return thunbnailImage;
    }

    public void setThunbnailImage(String thunbnailImage) {
        this.thunbnailImage = thunbnailImage;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

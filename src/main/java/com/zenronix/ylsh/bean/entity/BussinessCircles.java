/*
 * Describes one area (name, code, id, ordering and type) together with the list of CircleVo
 * entries that belong under it. The result is a two-level structure that can be serialized as one
 * object.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.List;

public class BussinessCircles implements Serializable {
    /**
     * Fixed stream version for Java serialization; keep it stable so stored or transmitted
     * instances stay readable.
     */
    private static final long serialVersionUID = -1398435394458694916L;
    private String areaName;
    private String areaCode;
    private String id;
    /**
     * orders is held as text, so sorting on it directly puts "10" before "9" unless a caller
     * parses it to a number first.
     */
    private String orders;
    private String areaType;
    //镇
    private List<CircleVo> circleVos;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaType() {
        return areaType;
    }

    /**
     * Returns the stored list itself, which is null until setCircleVos is called. Changes made
     * through the returned list alter this object.
     */
    public List<CircleVo> getCircleVos() {
        return circleVos;
    }

    public String getId() {
        return id;
    }

    public String getOrders() {
        return orders;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public void setCircleVos(List<CircleVo> circleVos) {
        this.circleVos = circleVos;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }
}

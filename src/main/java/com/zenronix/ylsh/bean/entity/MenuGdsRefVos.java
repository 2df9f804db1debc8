/*
 * Holds one goods entry: ids, name and image, quantity, current and original price, type and
 * subtype codes with a subtype label, and a total amount. It is a serializable holder with no
 * logic, so no value is derived from another.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

public class MenuGdsRefVos implements Serializable{
    /**
     * Fixed stream version for Java serialization; changing it breaks reading instances written
     * earlier.
     */
    private static final long serialVersionUID = 4483499749322568136L;
    private int goodId;
    private String goodName;
    private String goodImg;
    /**
     * goodNum, id, type, subType and goodId are primitive ints, so a value missing from the source
     * reads as 0 and looks the same as a real zero.
     */
    private int goodNum;
    private int id;
    /**
     * Prices and totals are doubles and carry binary rounding error; for example, 0.1 + 0.2 yields
     * 0.30000000000000004. Round before display or equality checks.
     */
    private double nowPrice;
    private String ono;
    private double oriPrice;
    private int subType;
    private int type;
    private String subTypeString;
    /**
     * totalMoney is stored, not computed. Changing goodNum or nowPrice does not update it, so
     * whoever sets those must also set the total to keep them consistent.
     */
    private double totalMoney;

    public int getGoodId() {
        return goodId;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public String getGoodName() {
        return goodName;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public int getId() {
        return id;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public String getOno() {
        return ono;
    }

    public double getOriPrice() {
        return oriPrice;
    }

    public int getSubType() {
        return subType;
    }

    public String getSubTypeString() {
        return subTypeString;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public int getType() {
        return type;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setOriPrice(double oriPrice) {
        this.oriPrice = oriPrice;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setSubTypeString(String subTypeString) {
        this.subTypeString = subTypeString;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setType(int type) {
        this.type = type;
    }
}

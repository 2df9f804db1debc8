/*
 * Generic response envelope whose fields hold a status code, a message, some counters, four typed
 * lists and four payload slots of the caller's type T (result, rows, goods_followed and
 * merchants_followed). Gson maps JSON keys to fields by name, so keys such as avail_point and
 * order_id must match these field names exactly. Status starts at Status_Error. It stays an error
 * until a payload supplies status or a caller uses setStatus or one of the three setStatus
 * helpers. The class implements Serializable, so a whole response can go through Java
 * serialization.
 */
package com.zenronix.ylsh.jsontools;

import com.zenronix.ylsh.bean.entity.BussinessCircles;
import com.zenronix.ylsh.bean.entity.Categorys;
import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.io.Serializable;
import java.util.List;

public class JsonResults<T> implements Serializable{
	
	private static final long serialVersionUID = 6658933422444943448L;
	/**
	 * Codes compared with getStatus(): 300 is also the starting value of status, 200 marks success
	 * and 401 an expired session.
	 */
	public static final int Status_Error = 300;
	//请求成功
	public static final int Status_Success = 200;
	//过期
	public static final int Status_OutOfDate = 401;

	private int amount;
	private int avail_point;
	private String message;
	private String order_id;
	/**
	 * Gson builds instances through the public no-arg constructor, so this initializer runs. JSON
	 * without a status key therefore leaves 300, and the response reads as failed.
	 */
	private int status = Status_Error;
	private boolean is_member;
	private List<SysCouponVo> coupons;
	private List<SysGoodVo> goods;
	private List<BussinessCircles> bussinessCircles;
	private List<Categorys> categorys;
	
	public JsonResults(){}
	/**
	 * Fills only rows. Status stays 300 and total stays 0 until they are set separately.
	 */
	public JsonResults(T rows){
		this.rows = rows;
	}
	
	private T result;
	private T goods_followed;
	private T merchants_followed;
	private T rows;
	/**
	 * Boxed Long that starts at 0 rather than null, so getTotal returns 0 when the payload has no
	 * total.
	 */
	private Long total = (long) 0;
	
	public int getAmount() {
		return amount;
	}
	public int getAvail_point() {
		return avail_point;
	}
	public List<BussinessCircles> getBussinessCircles() {
		return bussinessCircles;
	}
	public List<Categorys> getCategorys() {
		return categorys;
	}
	public List<SysCouponVo> getCoupons() {
		return coupons;
	}
	public List<SysGoodVo> getGoods() {
		return goods;
	}
	public T getGoods_followed() {
		return goods_followed;
	}
	public T getMerchants_followed() {
		return merchants_followed;
	}
	public String getMessage() {
		return message;
	}
	public String getOrder_id() {
		return order_id;
	}
	public T getResult() {
		return result;
	}
	public T getRows() {
		return rows;
	}
	public int getStatus() {
		return status;
	}
	public Long getTotal() {
		return total;
	}
	public boolean isIs_member() {
		return is_member;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public void setAvail_point(int avail_point) {
		this.avail_point = avail_point;
	}
	public void setBussinessCircles(List<BussinessCircles> bussinessCircles) {
		this.bussinessCircles = bussinessCircles;
	}
	public void setCategorys(List<Categorys> categorys) {
		this.categorys = categorys;
	}
	public void setCoupons(List<SysCouponVo> coupons) {
		this.coupons = coupons;
	}
	public void setGoods(List<SysGoodVo> goods) {
		this.goods = goods;
	}
	public void setGoods_followed(T goods_followed) {
		this.goods_followed = goods_followed;
	}
	public void setIs_member(boolean is_member) {
		this.is_member = is_member;
	}
	public void setMerchants_followed(T merchants_followed) {
		this.merchants_followed = merchants_followed;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setResult(T result) {
		this.result = result;
	}
	public void setRows(T rows) {
		this.rows = rows;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * The three helpers set status to 300, 200 and 401 in turn, using the constants above.
	 */
	public void setStatusError(){
		status = Status_Error;
	}
	public void setStatusSuccess(){
		status = Status_Success;
	}
	public void setStatusTimeOut(){
		status = Status_OutOfDate;
	}
	public void setTotal(Long total) {
		this.total = total;
	}
}

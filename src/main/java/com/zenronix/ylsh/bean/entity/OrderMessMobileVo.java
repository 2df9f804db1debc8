/*
 * Serializable record of an order's payment result. It groups three optional lists (coupons,
 * goods, certificates) with scalar order data such as status, amount, member flag and available
 * points. Every accessor reads or writes its field directly with no validation or conversion, so
 * lists are shared by reference and unset objects stay null.
 */
package com.zenronix.ylsh.bean.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;

/**
 * 记录二维码支付结果的订单信息;
 */


public class OrderMessMobileVo implements Serializable {
	private static final long serialVersionUID = 1261474445459485519L;
	/**
	 * ORMLite generates this id on insert. It is the class's only annotated field and has no
	 * accessor, so callers read it directly.
	 */
	@DatabaseField(generatedId=true)
	public int _id;
	private List<SysCouponVo> coupons; // 有券的订单
	private List<SysGoodVo> goods; // 有消费赠券时，赠送的奖券的商品;
	private List<PayCertificateMobileVo> certificateMobileVos; // 有优惠券的订单;
	private String mercIdString;
	private String message;
	private int status;
	/**
	 * amount and avail_point are primitive ints, so they read 0 rather than null when never set.
	 */
	private int amount;
	private boolean is_member;
	private String orderNo;
	private String createTime;
	private String goodName;
	private String order_id;
	private String validTime;
	private int avail_point;
	
	
	public int getAmount() {
		return amount;
	}
	public int getAvail_point() {
		return avail_point;
	}
	/**
	 * Each list getter returns the stored list itself, so adding to it changes this order's data.
	 * Each list is null until its setter is called.
	 */
	public List<PayCertificateMobileVo> getCertificateMobileVos() {
		return certificateMobileVos;
	}
	public List<SysCouponVo> getCoupons() {
		return coupons;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getGoodName() {
		return goodName;
	}
	public List<SysGoodVo> getGoods() {
		return goods;
	}
	public String getMercIdString() {
		return mercIdString;
	}
	public String getMessage() {
		return message;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getOrder_id() {
		return order_id;
	}
	public int getStatus() {
		return status;
	}
	public String getValidTime() {
		return validTime;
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
	public void setCertificateMobileVos(
			List<PayCertificateMobileVo> certificateMobileVos) {
		this.certificateMobileVos = certificateMobileVos;
	}
	/**
	 * Stores the caller's list reference without copying, so later edits by the caller are visible
	 * here.
	 */
	public void setCoupons(List<SysCouponVo> coupons) {
		this.coupons = coupons;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}
	public void setGoods(List<SysGoodVo> goods) {
		this.goods = goods;
	}
	public void setIs_member(boolean is_member) {
		this.is_member = is_member;
	}
	public void setMercIdString(String mercIdString) {
		this.mercIdString = mercIdString;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}
	
	
	
}

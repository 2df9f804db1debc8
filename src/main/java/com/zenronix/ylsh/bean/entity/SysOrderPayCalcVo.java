/*
 * Groups an order record with user, order, coupon, card and certificate identifiers, payment
 * flags, a calculated price and raw request and response maps into one serializable bean. It has
 * only fields, three constants and getters and setters that read or assign a field, so any
 * calculation or check on these values happens in the code that fills and reads it.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SysOrderPayCalcVo implements Serializable {

	private static final long serialVersionUID = 1L;
/**
 * An int, while PAY_SUCCESS and PAY_FAIL below are Strings that match the String payFlag field.
 */
public static final int PAY_CERTIFI_STATE_UN_AUDIT = 0x01;//凭证未验证
/**
 * Compare with PAY_SUCCESS.equals(payFlag), which gives false rather than throwing when payFlag is
 * null; == would compare references instead of text.
 */
public static final String PAY_SUCCESS = "1";  //	支付成功
public static final String PAY_FAIL = "0";  //	支付失败


	private String orderTimeStr;

	/**
	 * SysOrderVo is itself Serializable, so serializing this bean writes the whole order object
	 * along with it.
	 */
	private SysOrderVo orderDbVo;

	/**
	 * 优惠券id
	 */
	private Long couId;
	
	
	/**
	 * A single card id held as a String, while cardIds holds Long values; no conversion between
	 * the two exists here.
	 */
	private String cardId;
	
	private Long userId;
	
	private Long orderId;
	
	private String certNo; //	凭证号
	
	private String queryNo;//	订单查询流水
	
	/**
	 * Primitive boolean, as is useMember, so both read false until set and can never be null.
	 */
	private boolean needCarryOut;
	
	private boolean useMember;
	
	private String orderNo;
	
	private List<String> certNoList;
	
	private List<Long> cardIds;
	
	private String payFlag;  //	支付状态
	
	private Long ownMercId;
	private Long pointNum;
	/**
	 * A Double, so null until set and subject to binary rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private Double calcPrice;
	//buy
	private String tn;
	//notify
	private Map<String,String> req;
	/**
	 * Maps and lists are stored by reference; for Java serialization the concrete map and list
	 * objects placed in these fields must be serializable too.
	 */
	private Map<String,String> resp;
	private String sign;

	public Double getCalcPrice() {
		return calcPrice;
	}

	public String getCardId() {
		return cardId;
	}

	public List<Long> getCardIds() {
		return cardIds;
	}

	public String getCertNo() {
		return certNo;
	}

	public List<String> getCertNoList() {
		return certNoList;
	}

	public Long getCouId() {
		return couId;
	}

	public  SysOrderVo getOrderDbVo() {
		return orderDbVo;
	}

	public Long getOrderId() {
		return orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderTimeStr() {
		return orderTimeStr;
	}

	public Long getOwnMercId() {
		return ownMercId;
	}

	public String getPayFlag() {
		return payFlag;
	}

	public Long getPointNum() {
		return pointNum;
	}

	public String getQueryNo() {
		return queryNo;
	}

	public Map<String, String> getReq() {
		return req;
	}

	public Map<String, String> getResp() {
		return resp;
	}

	public String getSign() {
		return sign;
	}

	public String getTn() {
		return tn;
	}

	public Long getUserId() {
		return userId;
	}

	public boolean isNeedCarryOut() {
		return needCarryOut;
	}

	public boolean isUseMember() {
		return useMember;
	}

	public void setCalcPrice(Double calcPrice) {
		this.calcPrice = calcPrice;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setCardIds(List<Long> cardIds) {
		this.cardIds = cardIds;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public void setCertNoList(List<String> certNoList) {
		this.certNoList = certNoList;
	}

	public void setCouId(Long couId) {
		this.couId = couId;
	}

	public void setNeedCarryOut(boolean needCarryOut) {
		this.needCarryOut = needCarryOut;
	}

	public void setOrderDbVo(SysOrderVo orderDbVo) {
		this.orderDbVo = orderDbVo;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderTimeStr(String orderTimeStr) {
		this.orderTimeStr = orderTimeStr;
	}

	public void setOwnMercId(Long ownMercId) {
		this.ownMercId = ownMercId;
	}

	public void setPayFlag(String payFlag) {
		this.payFlag = payFlag;
	}

	public void setPointNum(Long pointNum) {
		this.pointNum = pointNum;
	}

	public void setQueryNo(String queryNo) {
		this.queryNo = queryNo;
	}

	public void setReq(Map<String, String> req) {
		this.req = req;
	}

	public void setResp(Map<String, String> resp) {
		this.resp = resp;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}

	public void setUseMember(boolean useMember) {
		this.useMember = useMember;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	

}

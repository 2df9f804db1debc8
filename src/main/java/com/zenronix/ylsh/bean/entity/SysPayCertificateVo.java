/*
 * Maps a payment certificate to an ORMLite table named SysPayCertificateVo, with getters and
 * setters for the business fields. _id is the generated key ORMLite assigns to each row, while id,
 * certNo, orderId and the other columns are nullable values set by callers. No constructor is
 * declared, so Java supplies the no-argument constructor ORMLite needs to build objects when
 * reading rows.
 */
package com.zenronix.ylsh.bean.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付凭证
 */
@DatabaseTable(tableName = "SysPayCertificateVo")
public class SysPayCertificateVo implements Serializable {

	private static final long serialVersionUID = -1216616643493281987L;

	/**
	 * generatedId makes ORMLite fill _id when the row is created; on a new object it stays 0 until
	 * then, and with no accessors code reads the public field directly.
	 */
	@DatabaseField( generatedId = true)
	public int _id;
	/**
	 * canBeNull = true lets a row be stored with id null; it is a plain column, independent of the
	 * generated _id.
	 */
	@DatabaseField(canBeNull = true)
	private Long id;
	@DatabaseField(canBeNull = true)
	private Integer certificateStatus; //	凭证状态
	@DatabaseField(canBeNull = true)
	private String certNo; //	凭证号
	/**
	 * A String column, while SysOrderPayCalcVo holds orderId as a Long, so copying between them
	 * needs a conversion.
	 */
	@DatabaseField(canBeNull = true)
	private String orderId; //	订单id
	@DatabaseField(canBeNull = true)
	private String payNo; //	支付流水号
	@DatabaseField(canBeNull = true)
	private String orderNo; //	订单号
	@DatabaseField(canBeNull = true)
	private String orderTimeStr;
	@DatabaseField(canBeNull = true)
	private Long userId; //	用户id
	@DatabaseField(canBeNull = true)
	private Long validateId;
	@DatabaseField(canBeNull = true)
	private String queryNo;//	订单查询流水
	/**
	 * The getter returns the stored Date itself, so changing it alters this object's value before
	 * the next save.
	 */
	@DatabaseField(canBeNull = true)
	private Date validateTime; //	核销时间



	public String getCertNo() {
		return certNo;
	}

	public Integer getCertificateStatus() {
		return certificateStatus;
	}

	public Long getId() {
		return id;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderTimeStr() {
		return orderTimeStr;
	}

	public String getPayNo() {
		return payNo;
	}

	public String getQueryNo() {
		return queryNo;
	}

	public Long getUserId() {
		return userId;
	}

	public Long getValidateId() {
		return validateId;
	}

	public Date getValidateTime() {
		return validateTime;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public void setCertificateStatus(Integer certificateStatus) {
		this.certificateStatus = certificateStatus;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderTimeStr(String orderTimeStr) {
		this.orderTimeStr = orderTimeStr;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public void setQueryNo(String queryNo) {
		this.queryNo = queryNo;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setValidateId(Long validateId) {
		this.validateId = validateId;
	}

	public void setValidateTime(Date validateTime) {
		this.validateTime = validateTime;
	}

}

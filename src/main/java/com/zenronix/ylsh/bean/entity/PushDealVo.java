/*
 * ORMLite-mapped table row for a push about a deal. It holds merchant details, payment amount and
 * type, and a sort key in public fields that are read and written directly.
 */
package com.zenronix.ylsh.bean.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * PushDealVo  推送消息详情
 */
@DatabaseTable(tableName = "PushDealVo")
public class PushDealVo implements Serializable {
	private static final long serialVersionUID = 7881769868044511298L;
	@DatabaseField(generatedId=true)
	public int    _id;                    // ID
	@DatabaseField(canBeNull = true)
	public String merchant_name;          // 商户名称
	@DatabaseField(canBeNull = true)
	public String remark;				  // 商户来源
	@DatabaseField(canBeNull = true)
	public String merchant_id;            // 商户id
	@DatabaseField(canBeNull = true)
	public String merchant_logoUrl;       // 商户图片
	/**
	 * The boxed Float may be null, unlike payment_type below, which is a primitive int and holds 0
	 * when unset.
	 */
	@DatabaseField(canBeNull = true)
	public Float  payment_amount;	      // 消费金额数
	@DatabaseField(canBeNull = true)
	public int 	  payment_type;		      // 支付方式
	@DatabaseField(canBeNull = true)
	public String sortLetters;
	
	/**
	 * ORMLite needs this no-argument constructor to build the rows it reads back.
	 */
	public PushDealVo() {
		super();
	}

	/**
	 * The parameter order puts the logo before the id. The payment fields keep their defaults.
	 */
	public PushDealVo(String merchant_name, String merchant_logoUrl,
			String merchant_id, String sortLetters) {
		super();
		this.merchant_name = merchant_name;
		this.merchant_id = merchant_id;
		this.merchant_logoUrl = merchant_logoUrl;
		this.sortLetters = sortLetters;
	}
	
}

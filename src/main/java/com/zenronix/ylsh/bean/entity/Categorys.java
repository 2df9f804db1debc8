/*
 * Pairs a category key with its display name, both held as Strings, for serialization.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

public class Categorys implements Serializable {
    private static final long serialVersionUID = -127404784024879005L;
    /**
     * 类别key
     * @数据库字段: KEY_ID NUMBER<br>
     */
    private String keyId;
	
	/**
	 * 类别名称
	 * @数据库字段: STR_VALUE VARCHAR2<br>
	 */
	private String strValue;
	
	

	/**
	 * keyId is text here even though its column note says NUMBER, so compare it as a string, for
	 * example "7" rather than 7.
	 */
	public String getKeyId() {
		return keyId;
	}

	public String getStrValue() {
		return strValue;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public void setStrValue(String strValue) {
		this.strValue = strValue;
	}

}

/*
 * Holds a dictionary key and value, plus array forms built from comma-separated text. The setters
 * for keyIds and delFlags parse each piece into a Long array, and setStrValues splits into a
 * String array. The setters take Strings while the matching getters return arrays.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

/**
 * 通用的数据字典
 *
 */
public class CommonKeyValueVo implements Serializable{

	private static final long serialVersionUID = 1L;

	private Long keyId;
	
	private Long[] keyIds;
	
	private String strValue;
	private String[] strValues;
	private Long[] delFlags;
	
	private boolean isCheck;


	public Long getKeyId() {
		return keyId;
	}


	public void setKeyId(Long keyId) {
		this.keyId = keyId;
	}

	public String getStrValue() {
		return strValue;
	}


	public void setStrValue(String strValue) {
		this.strValue = strValue;
	}


	public String[] getStrValues() {
		return strValues;
	}


	/**
	 * A null argument leaves the old array unchanged. String.split drops trailing empty pieces, so
	 * both "a,b" and "a,b," give two elements.
	 */
	public void setStrValues(String strValues) {
		if(strValues!=null){
			this.strValues = strValues.split(",");
		}
	}


	public Long[] getKeyIds() {
		return keyIds;
	}


	/**
	 * Each piece is trimmed and parsed, and an empty piece leaves a null slot at its index. For
	 * example, "3, ,5" gives [3, null, 5], and "" gives [null]. A non-numeric piece throws
	 * NumberFormatException, and a null argument leaves the field as it was.
	 */
	public void setKeyIds(String keyIds) {
		if(keyIds!=null){
			String[] keyarrStrings = keyIds.split(",");
			this.keyIds = new Long[keyarrStrings.length];
			for(int i=0;i<keyarrStrings.length;i++){
				String value = keyarrStrings[i].trim();
				if(!value.equals("")){
					this.keyIds[i] = Long.parseLong(value);
				}
			}
		}
	}


	public Long[] getDelFlags() {
		return delFlags;
	}


	/**
	 * Parses exactly like setKeyIds, null slots and NumberFormatException included.
	 */
	public void setDelFlags(String deleteStateFlag) {
		if(deleteStateFlag!=null){
			String[] delFlagsArr = deleteStateFlag.split(",");
			this.delFlags = new Long[delFlagsArr.length];
			for(int i=0;i<delFlagsArr.length;i++){
				String value = delFlagsArr[i].trim();
				if(!value.equals("")){
					this.delFlags[i] = Long.parseLong(value);
				}
			}
		}
	}


	public boolean isCheck() {
		return isCheck;
	}


	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	
	
	
	
}

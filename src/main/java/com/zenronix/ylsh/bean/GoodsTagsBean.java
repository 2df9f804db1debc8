/*
 * Wraps a list of SysGoodVo under refGoods. The list is stored and returned by reference and stays
 * null until it is set.
 */
package com.zenronix.ylsh.bean;

import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.util.List;

public class GoodsTagsBean {
	private List<SysGoodVo> refGoods;

	public List<SysGoodVo> getRefGoods() {
		return refGoods;
	}

	public void setRefGoods(List<SysGoodVo> refGoods) {
		this.refGoods = refGoods;
	}
	
	
}

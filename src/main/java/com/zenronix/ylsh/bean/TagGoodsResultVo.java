/*
 * Pairs a list of goods tags with a list of the goods they refer to. Both lists are stored and
 * returned by reference and stay null until set, so callers should check them before iterating.
 */
package com.zenronix.ylsh.bean;

import java.util.List;

public class TagGoodsResultVo {
	/**
	 * The class does not implement Serializable, so this constant is not used as a stream version
	 * here.
	 */
	private static final long serialVersionUID = 1L;
	private  List<SysTagGoodVo> goodsTags;

	private  List<GoodsVo> refGoods;

	public List<SysTagGoodVo> getGoodsTags() {
		return goodsTags;
	}

	public List<GoodsVo> getRefGoods() {
		return refGoods;
	}

	public void setGoodsTags(List<SysTagGoodVo> goodsTags) {
		this.goodsTags = goodsTags;
	}

	public void setRefGoods(List<GoodsVo> refGoods) {
		this.refGoods = refGoods;
	}
	
	
}

package com.zenronix.ylsh.bean;

import java.io.Serializable;

/**
 * The flash-sale activity a GoodsVo belongs to (GoodsVo.activity). Nothing reads its members.
 */
public class ActivityVo implements Serializable {
	private static final long serialVersionUID = 1L;
}

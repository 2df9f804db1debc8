/*
 * Serializable result of a lottery draw: whether it was won, false until set, and the prize name,
 * null until set, each behind a plain getter and setter.
 */
package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;

/**
 * 我的奖券，抽奖结果，所需参数
 */

public class MyLottery implements Serializable {
	private static final long serialVersionUID = 6842405407079373118L;
	private boolean won;
	private String  prize_name;

	
	
	public String getPrize_name() {
		return prize_name;
	}
	public boolean isWon() {
		return won;
	}
	public void setPrize_name(String prize_name) {
		this.prize_name = prize_name;
	}
	public void setWon(boolean won) {
		this.won = won;
	}

}

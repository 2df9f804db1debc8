/*
 * Plain, non-serializable holder for one goods item shown in a list: an image path, an id, a name,
 * a price kept as text and a Long number.
 */
package com.zenronix.ylsh.bean;

public class GoodsBean {

	
	//商品图片路径
	private String goodsImage;
	//商品id
	private int id;
	//名称
	private String name;
	//现价
	private String money;
	//原价
	private Long number;
	
	/**
	 * id is not a parameter, so it stays 0 until setId is called. number may be passed as null.
	 */
	public GoodsBean(String goodsImage, String name, String money, Long number){

		this.goodsImage = goodsImage;
		this.name = name;
		this.money = money;
		this.number = number;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public int getId() {
		return id;
	}

	public String getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public Long getNumber() {
		return number;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(Long number) {
		this.number = number;
	}

	
	
}

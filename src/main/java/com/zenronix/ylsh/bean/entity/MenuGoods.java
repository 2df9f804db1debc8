package com.zenronix.ylsh.bean.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant's ordering menu (queryMenuGoodsByMercId.json result): the dish categories and the
 * dishes. A dish belongs to the category whose id equals its subType.
 */
public class MenuGoods implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 菜品分类 */
	private List<CookSpecie> cookSpecies;
	/** 菜品 */
	private List<MenuGood> menuGoods;

	public List<CookSpecie> getCookSpecies() {
		return cookSpecies;
	}

	public List<MenuGood> getMenuGoods() {
		return menuGoods;
	}

	/**
	 * A dish category.
	 */
	public static class CookSpecie implements Serializable {
		private static final long serialVersionUID = 1L;

		private int id;
		private String name;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * A dish. number is the count the user has ordered (0 until changed on the order screen);
	 * the list travels to StoreOrderSubmitActivity as the Serializable extra "list".
	 */
	public static class MenuGood implements Serializable {
		private static final long serialVersionUID = 1L;

		private long id;
		private String name;
		/** 优惠价格 */
		private double grouponPrice;
		/** 分类 id (CookSpecie.id) */
		private int subType;
		private String thumbnailImageUrl;
		/** 点的份数 */
		private int number;

		public long getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public double getGrouponPrice() {
			return grouponPrice;
		}

		public int getSubType() {
			return subType;
		}

		public String getThumbnailImageUrl() {
			return thumbnailImageUrl;
		}

		public int getNumber() {
			return number;
		}

		public void setNumber(int number) {
			this.number = number;
		}
	}
}

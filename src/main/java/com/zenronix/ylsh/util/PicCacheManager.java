/*
 * Holds one lazily created instance; getInstance is synchronized so concurrent first calls create
 * only one.
 */
package com.zenronix.ylsh.util;

/**
 * 图片缓存管理 (单例)
 */
public class PicCacheManager {

	private static PicCacheManager instance;

	private PicCacheManager() {
	}

	public static synchronized PicCacheManager getInstance() {
		if (instance == null) {
			instance = new PicCacheManager();
		}
		return instance;
	}
}

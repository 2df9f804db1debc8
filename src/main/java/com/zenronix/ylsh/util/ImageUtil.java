/*
 * File helpers for an image cache directory: they create it, add up its size against a 20 MB
 * limit, empty it, and shrink a picture into it as JPEG. The instance methods share no state, and
 * compressAndSave is static.
 */
package com.zenronix.ylsh.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片与缓存目录工具
 */
public class ImageUtil {

	/** 缓存目录的大小上限 (字节) */
	private static final long CACHE_LIMIT = 20L * 1024 * 1024;
	/** 压缩后图片的最长边 (像素) */
	private static final int MAX_SIDE = 1024;

	public boolean fileExists(String path) {
		return new File(path).exists();
	}

	public File getOrCreateDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 目录 (含子目录) 中文件的总大小超过上限
	 */
	public boolean isExceedingLimit(File dir) {
		return sizeOf(dir) > CACHE_LIMIT;
	}

	/**
	 * Adds up lengths depth-first. A plain file gives its own length, and a directory whose
	 * listing fails (listFiles returns null) adds 0.
	 */
	private long sizeOf(File file) {
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	/**
	 * 删除目录中的所有文件和子目录, 保留目录本身
	 */
	public void clearDirectory(String path) {
		// A subdirectory's contents are removed before the subdirectory itself, because
		// File.delete fails on a directory that is not empty.
		File[] children = new File(path).listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					clearDirectory(child.getPath());
				}
				child.delete();
			}
		}
	}

	/**
	 * 把图片缩小到最长边不超过 MAX_SIDE, 以 JPEG 保存到 cacheDir (为空时保存在原图所在目录),
	 * 返回保存后的文件; 图片无法读取或保存失败时返回原文件
	 */
	public static File compressAndSave(String path, String cacheDir) {
		File source = new File(path);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only outWidth and outHeight and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample until both sides fit. A 3000×2000 photo tries 1 (3000), then 2
		// (1500), then 4 (750×500) and stops there.
		while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return source;
		}
		File dir = (cacheDir == null || cacheDir.length() == 0) ? source.getParentFile() : new File(cacheDir);
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		// The output keeps the source name behind a prefix, so compressing the same file twice
		// overwrites the earlier output. The data is JPEG whatever the original extension.
		File target = new File(dir, "compressed_" + source.getName());
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(target);
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
				return source;
			}
			return target;
		} catch (IOException e) {
			e.printStackTrace();
			return source;
		} finally {
			// Runs on every return after the bitmap was decoded, including failed saves.
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}

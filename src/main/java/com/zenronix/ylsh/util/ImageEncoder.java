/*
 * Reads the whole file at the given path into memory and returns its bytes as one Base64 string,
 * or null when opening or reading fails.
 */
package com.zenronix.ylsh.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片上传编码: 文件内容 → Base64 字符串
 */
public class ImageEncoder {

	/**
	 * 读取文件并编码为 Base64 (无换行); 读取失败时返回 null
	 */
	public static String encode(String path) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			// Copies in 4 KB chunks until read returns -1 at end of file, so a file of any length
			// is read whole.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// NO_WRAP leaves out the line breaks that Base64.DEFAULT inserts every 76 characters.
			return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}

/*
 * Makes signatures as lowercase hex MD5 digests of UTF-8 text, optionally with the fixed SALT
 * appended before hashing.
 */
package com.zenronix.ylsh.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具, 用于请求签名 (sign 参数)
 */
public class Md5Util {

	/** 签名用的固定盐, 服务器端用同一个值验证签名 */
	public static final String SALT = "zenronix_ylsh";

	/**
	 * UTF-8 字节的 MD5, 32 位小写十六进制
	 */
	public static String md5(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// b & 0xff turns the signed byte into 0..255, so a byte of -1 prints as "ff" and
				// not as a negative number.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// The Java platform requires both MD5 and UTF-8, so these branches are rethrown
			// unchecked rather than declared.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * md5(text + SALT)
	 */
	public static String md5WithSalt(String text) {
		return md5(text + SALT);
	}
}

package com.zenronix.ylsh.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密工具 (密码传输用). DES/ECB/PKCS5Padding, 结果为 Base64 (无换行),
 * 同样的输入总是得到同样的密文.
 */
public class CryptoUtil {

	/** 默认密钥 (8 字节), 服务器端用同一个值解密 */
	private static final String DEFAULT_KEY = "ylsh2014";

	public static String getDefaultKey() {
		return DEFAULT_KEY;
	}

	/**
	 * 用 key 的前 8 个字节 (UTF-8) 做 DES 加密
	 */
	public static String encryptDes(String text, String key) throws Exception {
		DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
		byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}
}

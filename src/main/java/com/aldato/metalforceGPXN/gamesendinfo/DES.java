/*
 * Encrypts a UTF-8 string to Base64 text without line breaks and decrypts it back, building a
 * fresh DES cipher from the given key string on each call.
 */
package com.aldato.metalforceGPXN.gamesendinfo;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES in ECB mode with no padding: SendClient pads the text to 8-character blocks and strips that padding itself. */
public class DES {
	public static String encryptDES(String data, String key) throws Exception {
		// With NoPadding, doFinal throws unless the UTF-8 byte count is a multiple of 8.
		byte[] encrypted = getCipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8"));
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}

	public static String decryptDES(String data, String key) throws Exception {
		byte[] decrypted = getCipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
		return new String(decrypted, "UTF-8");
	}

	private static Cipher getCipher(int mode, String key) throws Exception {
		// DESKeySpec takes the first 8 bytes of the key's UTF-8 form and throws if there are
		// fewer.
		DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
		return cipher;
	}
}

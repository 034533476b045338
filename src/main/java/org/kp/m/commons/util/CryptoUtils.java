/*
 * Provides AES cipher helpers in OFB mode with PKCS5 padding. Both helpers take their IV from the
 * KpSessionManager singleton, so encrypt and decrypt pair up only while that session returns the
 * same IV bytes. A PBKDF2 hash is derived over fresh random salt from randomBytes, using
 * HMAC-SHA256 on Android 8 and later and HMAC-SHA1 before that. Hex helpers convert between byte
 * arrays and uppercase strings with two digits per byte.
 */
package org.kp.m.commons.util;

import android.annotation.SuppressLint;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;


import org.kp.m.commons.KpSessionManager;
import org.kp.mobile.core.OsVersionUtils;
import org.kp.mobile.core.OsVersions;

/**
 * Utility class for performing encryption and decryption
 *
 */
public abstract class CryptoUtils {

	@SuppressWarnings("MagicNumber")
	@SuppressLint("GetInstance")
	public static byte[] encrypt(byte[] unencryptedData, byte[] secureKey) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(unencryptedData, "AES");
		IvParameterSpec iv = new IvParameterSpec(KpSessionManager.getInstance().getIvBytes());
		Cipher cipher = Cipher.getInstance("AES/OFB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		byte[] encrypted = cipher.doFinal(secureKey);
		return encrypted;
	}

	@SuppressWarnings("MagicNumber")
	@SuppressLint("GetInstance")
	public static byte[] decrypt(byte[] encryptedData, byte[] secureKey) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(encryptedData, "AES");
		IvParameterSpec iv = new IvParameterSpec(KpSessionManager.getInstance().getIvBytes());
		Cipher cipher = Cipher.getInstance("AES/OFB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
		byte[] decrypted = cipher.doFinal(secureKey);
		return decrypted;
	}

	@SuppressWarnings("MagicNumber")
	/**
	 * Generates a password hash that is appropriate for any Android version or
	 * security provider.
	 */
	public static byte[] generatePasswordHash(char[] password)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		// A 256-byte random salt, 1000 iterations and a 256-bit key length give a 32-byte result.
		PBEKeySpec passwordSpec = new PBEKeySpec(password, generateSalt(), 1000, 256);
		if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8)) {
			SecretKeyFactory aPBKDF2 = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
			return aPBKDF2.generateSecret(passwordSpec).getEncoded();
		} else {
			SecretKeyFactory aPBKDF2 = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
			return aPBKDF2.generateSecret(passwordSpec).getEncoded();
		}
	}

	public static byte[] generateIv() throws NoSuchAlgorithmException {
		// 16 bytes is the AES block size, which the IvParameterSpec used here needs.
		final int ivSize = 16;
		return randomBytes(ivSize);
	}

	public static byte[] randomBytes(int size) {
		// Checked exceptions pass through unwrapped, as Lombok's @SneakyThrows writes it.
		try {
			// Any checked exception from getInstance is rethrown undeclared by sneakyThrow.
			SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
			byte[] randomBytes = new byte[size];
			random.nextBytes(randomBytes);
			return randomBytes;
		} catch (Throwable t) {
			throw lombok.Lombok.sneakyThrow(t);
		}
	}

	public static byte[] generateSalt() throws NoSuchAlgorithmException {
		final int saltSize = 256;
		return randomBytes(saltSize);
	}

	public static byte[] toByte(String hexString) {
		// Two hex digits make one byte; with an odd length the last digit is ignored, e.g. "0AF"
		// gives the single byte 0x0A.
		int len = hexString.length() / 2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++) {
			// Parsing to int and then calling byteValue turns values above 127 into negative
			// bytes, e.g. "FF" gives 255 and then -1.
			result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
		}

		return result;
	}

	public static String toHex(byte[] buf) {
		if (buf == null) {
			// Null input yields an empty string rather than throwing.
			return "";
		}

		StringBuilder result = new StringBuilder(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendHexByte(result, buf[i]);
		}
		return result.toString();
	}

	public static void appendHexByte(StringBuilder strBuffer, byte b) {
		final String hexChars = "0123456789ABCDEF";
		final int mask = 0x0F;
		final int shift = 4;
		// The mask after the shift removes sign extension, so byte -1 becomes "FF" and byte 10
		// becomes "0A".
		strBuffer.append(hexChars.charAt((b >> shift) & mask)).append(hexChars.charAt(b & mask));
	}
}

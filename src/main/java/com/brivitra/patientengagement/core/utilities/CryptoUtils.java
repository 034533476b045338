/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, passing ciphertext around
 * as Base64 text without line breaks. Callers either pass a SecretKey directly or pass a byte
 * array that deriveKey turns into a 16-byte AES key through SHA-1 rounds over padded blocks. Blank
 * input gives an empty string from every public encrypt and decrypt. A caught crypto failure is
 * printed and gives null. Both directions use the same fixed ZERO_IV, so text round-trips when
 * both sides use the same key.
 */
package com.brivitra.patientengagement.core.utilities;

import android.annotation.SuppressLint;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * internal encryption utility to wrap framework cryptography API with ease
 */
@SuppressWarnings("HardCodedStringLiteral")
public abstract class CryptoUtils {



    /**
     * Reverses encrypt(String, SecretKey) by Base64-decoding the text, AES-decrypting it and
     * reading the bytes as UTF-8. A padding failure, as from a wrong key or altered data, is
     * caught and gives null.
     */
    @Nullable
    public static String decrypt(@Nullable String encrypted, @NonNull SecretKey key) {
        if(StringUtils2.isNullOrWhiteSpace(encrypted))
            return "";


        try{

            Cipher aes = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // The IV must match the one used when encrypting, which is why both directions share
            // ZERO_IV.
            aes.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ZERO_IV));
            byte[] encodedbytes = Base64.decode(encrypted, Base64.NO_WRAP);
            byte[] decryptedbytes = aes.doFinal(encodedbytes);

            return new String(decryptedbytes, "UTF-8");
        } catch(InvalidKeyException|InvalidAlgorithmParameterException|NoSuchPaddingException|IllegalBlockSizeException|BadPaddingException|UnsupportedEncodingException|NoSuchAlgorithmException e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Holds 16 bytes, the AES block size that a CBC IV must have.
     */
    public static final byte[] ZERO_IV = new byte[16];

    @SuppressLint("TrulyRandom")
    @Nullable
    public static String encrypt(@Nullable String text, @NonNull SecretKey key) {
        if(StringUtils2.isNullOrWhiteSpace(text))
            return "";

        try{

            Cipher aes = Cipher.getInstance("AES/CBC/PKCS7Padding");
            aes.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ZERO_IV));
            // The text is encoded as UTF-8 so that decrypt can rebuild the same string.
            byte[] data = aes.doFinal(text.getBytes("UTF-8"));
            return Base64.encodeToString(data, 0, data.length, Base64.NO_WRAP);
        } catch(InvalidKeyException|InvalidAlgorithmParameterException|NoSuchPaddingException|IllegalBlockSizeException|BadPaddingException|UnsupportedEncodingException|NoSuchAlgorithmException e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Derives the AES key from raw bytes through deriveKey. Gives an empty string if derivation
     * throws, and null if the inner encrypt fails.
     */
    @Nullable
    public static String encrypt(@Nullable String text, @NonNull byte[] key) {
        if(StringUtils2.isNullOrWhiteSpace(text))
            return "";

        String encrypted = "";
        try {
            SecretKey sekey = new SecretKeySpec(deriveKey(key), "AES");
            encrypted = encrypt(text, sekey);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return encrypted;
    }

    /**
     * Pairs with encrypt(text, EMPTY_BYTES), because both derive their key from the same empty
     * input.
     */
    @Nullable
    public static String decrypt(@Nullable String encrypted) {
        if(StringUtils2.isNullOrWhiteSpace(encrypted))
            return "";

        String decrypted = "";
        try {
            SecretKey sekey = new SecretKeySpec(deriveKey(EMPTY_BYTES), "AES");
            decrypted = decrypt(encrypted, sekey);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


        return decrypted;
    }

    public final static byte[] EMPTY_BYTES = new byte[]{};

    /**
     * Returns the 20-byte SHA-1 digest of the whole input array.
     */
    public static byte[] ComputeHash(byte[] input) throws NoSuchAlgorithmException, UnsupportedEncodingException {

        String  hash = "SHA-1";

        MessageDigest htpro = MessageDigest.getInstance(hash);
        htpro.update(input, 0, input.length);

        return htpro.digest();
    }

    /**
     * Turns key bytes of any length into a 16-byte AES-128 key. Worked example: SHA-1 of the key
     * gives 20 bytes, and each pad block hashes to 20 bytes, so output holds 40 bytes. Then n =
     * min(128, 320) = 128, and 128 / 8 = 16 bytes are returned.
     */
    public static byte[] deriveKey(byte[] key) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] keyHash = ComputeHash(key);
        //The hashed bytes of the key are mixed into 64-byte inner and outer pad blocks.
        byte[] ikey = new byte[64];
        byte[] okey = new byte[64];

        for (int j = 0; j < 64; j++) {
            ikey[j] = 0x36;
            okey[j] = 0x5c;

            // Only the first 20 positions get key-hash bytes XORed in. The other 44 keep the plain
            // pad value.
            if (j < keyHash.length) {
                ikey[j] = (byte) (ikey[j] ^ keyHash[j]);
                okey[j] = (byte) (okey[j] ^ keyHash[j]);
            }
        }

        byte[] ikeyHashed = ComputeHash(ikey);
        byte[] okeyHashed = ComputeHash(okey);

        byte[] output = new byte[ikeyHashed.length + okeyHashed.length];

        System.arraycopy(ikeyHashed, 0, output, 0, ikeyHashed.length);
        System.arraycopy(output, 0, output, ikeyHashed.length, okeyHashed.length);

        //We need to extract 128 bits(16 bytes) out of the hashed bytes.
        int n = Math.min(128, output.length * 8);
        byte[] result = new byte[n / 8];

        // Since ikeyHashed fills output[0..19], all 16 bytes copied here come from it.
        System.arraycopy(output, 0, result, 0, n / 8);
        return result;
    }

}

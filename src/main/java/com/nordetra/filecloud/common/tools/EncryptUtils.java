/*
 * Static wrappers around JCE ciphers and digests: RSA with PKCS#1 padding over raw bytes, AES in
 * ECB mode with PKCS5 padding over UTF-8 strings carried as unwrapped Base64, and MD5. Every
 * method catches its own exceptions, logs them and returns null, so null is the one failure signal
 * callers must check for. getAuthorization builds on aesEncrypt to produce a time-stamped token.
 */
package com.nordetra.filecloud.common.tools;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    private static final String TAG = "EncryptUtils";

    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    private EncryptUtils() {
    }

    public static String getAuthorization() {
        // The same millisecond timestamp goes both into the encrypted text and after the '@', e.g.
        // ts 5000 yields "<base64>@5000"; if aesEncrypt fails, the token starts with "null".
        long ts = System.currentTimeMillis();
        String str = aesEncrypt("YOUR_AES_KEY_16B", "YOUR_AUTH_SALT" + ts);
        return str + "@" + ts;
    }

    /**
     * RSA加密
     *
     * @param content   待加密数据
     * @param publicKey 公钥
     */
    public static byte[] rsaEncrypt(byte[] content, PublicKey publicKey) {
        byte[] bytes = null;
        // Null content or a null key skips the cipher and returns null; with PKCS#1 padding,
        // content longer than the key size in bytes minus 11 fails in doFinal and also returns
        // null.
        if (content != null && publicKey != null) {
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                bytes = cipher.doFinal(content);
            } catch (Exception e) {
                Log.e(TAG, "RSA加密异常", e);
            }
        }
        return bytes;
    }

    /**
     * RSA解密
     *
     * @param content    待解密数据
     * @param privateKey 私钥
     */
    public static byte[] rsaDecrypt(byte[] content, PrivateKey privateKey) {
        byte[] bytes = null;
        if (content != null && privateKey != null) {
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                bytes = cipher.doFinal(content);
            } catch (Exception e) {
                Log.e(TAG, "RSA解密异常", e);
            }
        }
        return bytes;
    }


    /**
     * AES加密
     *
     * @param k 密钥
     * @param v 待加密字符串
     */
    public static String aesEncrypt(String k, String v) {
        try {
            // The UTF-8 bytes of the key string are used as the raw AES key, so they must be 16,
            // 24 or 32 bytes long; otherwise init throws and null is returned.
            SecretKeySpec secretKeySpec = new SecretKeySpec(k.getBytes(CHARSET_UTF8), "AES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] bytes = cipher.doFinal(v.getBytes(CHARSET_UTF8));
            // NO_WRAP keeps the output on one line; aesDecrypt decodes with the same flag.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e(TAG, e, "AES加密异常");
            return null;
        }
    }


    /**
     * AES解密
     *
     * @param k 密钥
     * @param v 待解密字符串
     */
    public static String aesDecrypt(String k, String v) {
        try {
            // Bad Base64, a wrong key or broken padding all end in the catch and give null.
            byte[] content = Base64.decode(v, Base64.NO_WRAP);
            SecretKeySpec secretKeySpec = new SecretKeySpec(k.getBytes(CHARSET_UTF8), "AES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] bytes = cipher.doFinal(content);
            return new String(bytes, CHARSET_UTF8);
        } catch (Exception e) {
            LogUtils.e(TAG, e, "AES解密异常");
            return null;
        }
    }


    /**
     * MD5加密
     *
     * @param content 加密内容
     */
    public static byte[] md5Encrypt(byte[] content) {
        // Null or empty input returns null instead of a digest of nothing; otherwise the result is
        // the 16-byte MD5 digest.
        if (null == content || 0 == content.length) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(content);
            return messageDigest.digest();
        } catch (Exception e) {
            LogUtils.e(TAG, e, "MD5加密异常");
        }
        return null;
    }
}

/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both methods turn the given key string into the raw AES key, so the
 * same key string must be passed to decrypt as was used to encrypt.
 */
package com.calvebex.artexhibition.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesSecuritySelfKey {
    private static String KEY_ALGORITHM = "AES";
    private static String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";//默认的加密算法

    static String textKey = "1234567812345678";

    /**
     * 加密方法
     *
     * @param content 要加密的字段
     * @param key 密钥
     * @return 加密后的字段
     */
    public static String encrypt(String content, String key) {
        String encryptStr = null;
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);// 创建密码器
            // The key bytes come from the platform default charset and must be 16, 24 or 32 bytes
            // long, or cipher.init throws.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), KEY_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);// 初始化为加密模式的密码器
            // The plain text is encoded with the default charset, and decrypt rebuilds the string
            // with that same default charset.
            byte[] encrypt = cipher.doFinal(content.getBytes());// 加密
            encryptStr = Base64.encode(encrypt);
        } catch (Exception e) {
            // Any failure, such as a bad key length, reaches the caller as an
            // IllegalStateException that carries the cause.
            throw new IllegalStateException("AES encryption failed", e);
        }
        return encryptStr;
    }

    //解密
    public static String decrypt(String content, String key) {
        String  decryptStr = null;
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);// 创建密码器
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), KEY_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);// 初始化为解密模式的密码器
            byte[] decode = Base64.decode(content);
            byte[] decrypted = cipher.doFinal(decode);
            decryptStr = new String(decrypted);
        } catch (Exception e) {
            // On a decrypt failure, such as bad Base64, a wrong key or bad padding, only the stack
            // trace is printed and the method returns null, so callers must check for null.
            e.printStackTrace();
        }
        return decryptStr;
    }

}

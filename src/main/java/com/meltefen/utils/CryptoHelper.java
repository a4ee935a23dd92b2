/*
 * Encrypts and decrypts protocol strings: each call builds a fresh AES cipher, and text goes from
 * UTF-8 through AES to Base64, then back the same way.
 */
package com.meltefen.utils;

import com.meltefen.BuildConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The field encryption of the protocol: AES/ECB/PKCS5Padding with the SHA-256 of
 * BuildConfig.encryption_key as key; the cipher bytes travel as standard Base64.
 */
public class CryptoHelper {

    /**
     * The key is derived again on every call and is always 32 bytes from SHA-256, so AES-256 is
     * used whatever the length of the configured string.
     */
    private static Cipher cipher(int mode) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(BuildConfig.encryption_key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    public static String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The input must be Base64 that encrypt produced; bad Base64 or bad padding throws.
     */
    public static String decrypt(String text) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}

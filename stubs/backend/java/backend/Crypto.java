/*
 * Backend stand-in (not the company's server): its copy of the app's field encryption, the one
 * that CryptoHelper and Utils.encryptToAESString / decryptFromAESString use on the app's side:
 * enc(text) = Base64(AES/ECB/PKCS5Padding, key = SHA-256 of BuildConfig.encryption_key)(Base64(UTF-8 text)).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {

    private static SecretKeySpec key;

    private static Cipher cipher(int mode) throws Exception {
        if (key == null) {
            byte[] k = MessageDigest.getInstance("SHA-256")
                    .digest(com.meltefen.BuildConfig.encryption_key.getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(k, "AES");
        }
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, key);
        return c;
    }

    /** The wire form of a text, as the app's Utils.encryptToAESString makes it. */
    static String enc(String text) {
        try {
            byte[] inner = Base64.getEncoder().encode(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(inner));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of a wire value; a value that was sent plain (not decryptable) comes back as it is. */
    static String dec(String wire) {
        try {
            byte[] inner = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(wire.trim()));
            return new String(Base64.getDecoder().decode(inner), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return wire;
        }
    }
}

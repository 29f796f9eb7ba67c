/*
 * Decrypts the game's data: hex text, two lowercase digits a byte, of AES/ECB/PKCS5Padding cipher
 * text under a 16-byte key. Bad hex, a wrong key or bad padding throw.
 */
package com.solderel.ryzhg.encryption;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption {
    public static final String KEY = "YOUR_AES_KEY_16B";

    public static String decrypt(String hexData) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(parseHexStr2Byte(hexData)), StandardCharsets.UTF_8);
    }

    private static byte[] parseHexStr2Byte(String hexStr) {
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }
}

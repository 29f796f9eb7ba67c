/*
 * Re-encodes a string as UTF-8 bytes by hand and decodes them back to a String, returning "" if
 * decoding throws.
 */
package com.solderel.ryzhg.util;

public class StringUtil {
    public StringUtil() {
    }

    //将GBK转utf8
    public static String getUTF8StringFromGBKString(String gbkStr) {
        try {
            return new String(getUTF8BytesFromGBKString(gbkStr), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] getUTF8BytesFromGBKString(String gbkStr) {
        int n = gbkStr.length();
        // Sized for the worst case of three bytes per char, then trimmed to the k bytes actually
        // written.
        byte[] utfBytes = new byte[3 * n];
        int k = 0;
        for(int m = 0; m < n; ++m) {
            char c = gbkStr.charAt(m);
            if(c < 128 && c >= 0) {
                utfBytes[k++] = (byte)c;
            } else if(c < 2048) {
                utfBytes[k++] = (byte)(192 | c >> 6);
                utfBytes[k++] = (byte)(128 | c & 63);
            } else if(Character.isHighSurrogate(c) && m + 1 < n && Character.isLowSurrogate(gbkStr.charAt(m + 1))) {
                // A surrogate pair is one code point and takes the four-byte form.
                int cp = Character.toCodePoint(c, gbkStr.charAt(++m));
                utfBytes[k++] = (byte)(240 | cp >> 18);
                utfBytes[k++] = (byte)(128 | cp >> 12 & 63);
                utfBytes[k++] = (byte)(128 | cp >> 6 & 63);
                utfBytes[k++] = (byte)(128 | cp & 63);
            } else {
                // Other chars take the three-byte form; for example, U+4E2D gives E4 B8 AD.
                utfBytes[k++] = (byte)(224 | c >> 12);
                utfBytes[k++] = (byte)(128 | c >> 6 & 63);
                utfBytes[k++] = (byte)(128 | c & 63);
            }
        }

        if(k < utfBytes.length) {
            byte[] trimmed = new byte[k];
            System.arraycopy(utfBytes, 0, trimmed, 0, k);
            return trimmed;
        } else {
            return utfBytes;
        }
    }
}

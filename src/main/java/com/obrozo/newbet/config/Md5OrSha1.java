/*
 * Computes SHA-1 digests and returns them as lower-case hex text.
 */
package com.obrozo.newbet.config;

import java.security.MessageDigest;

/**
 * 摘要
 */
public class Md5OrSha1 {

    /**
     * @return SHA-1 of the UTF-8 text, 40 lower-case hex digits
     */
    public static String sha(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so the byte -16 prints as f0, not as
                // a negative number.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null text, gives an empty string.
            return "";
        }
    }
}

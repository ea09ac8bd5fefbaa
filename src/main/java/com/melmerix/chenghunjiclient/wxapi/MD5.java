/*
 * Hashes the string's bytes in the given charset with MD5 and returns lowercase hex, or null when
 * that encoding or hashing throws.
 */
package com.melmerix.chenghunjiclient.wxapi;

import java.security.MessageDigest;

/**
 * 微信支付签名用的MD5
 */
public class MD5 {

    public static String MD5Encode(String origin, String charsetName) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(charsetName));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking makes a negative byte such as -1 into 255, which prints as ff, always
                // two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

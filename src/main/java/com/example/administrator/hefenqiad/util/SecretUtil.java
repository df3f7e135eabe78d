/*
 * Turns a string into the lowercase hex MD5 of its UTF-8 bytes, always 32 characters long.
 */
package com.example.administrator.hefenqiad.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名
 */
public class SecretUtil {

    /**
     * @return text 的 UTF-8 字节的 MD5，小写十六进制
     */
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask stops a negative byte printing as ffffff80, and %02x pads, so byte 10
                // gives 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Rethrown unchecked so that callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}

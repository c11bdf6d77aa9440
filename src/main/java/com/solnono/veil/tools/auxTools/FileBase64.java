/*
 * Decodes Base64 text with the platform decoder into a UTF-8 string, and gives an empty string
 * instead of throwing for null or malformed input.
 */
package com.solnono.veil.tools.auxTools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编解码
 */
public class FileBase64 {

    /**
     * Base64 文本解码为 UTF-8 字符串；不是 Base64 时为 ""
     */
    public static String decodeStr(String str) {
        if (str == null) {
            return "";
        }
        try {
            return new String(Base64.decode(str.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}

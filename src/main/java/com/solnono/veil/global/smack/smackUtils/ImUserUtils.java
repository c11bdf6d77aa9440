/*
 * Gives every name the same index character, '#', whatever its content.
 */
package com.solnono.veil.global.smack.smackUtils;

public class ImUserUtils {

    public static char getHeadChar(String name) {
        return '#';
    }
}

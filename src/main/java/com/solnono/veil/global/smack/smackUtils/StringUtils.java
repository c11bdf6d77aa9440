/*
 * Null-or-empty checks for character sequences, and random alphanumeric strings drawn from one
 * shared Random.
 */
package com.solnono.veil.global.smack.smackUtils;

import java.util.Random;

public class StringUtils {
    private static Random randGen = new Random();
    /**
     * Holds 72 characters with the digits listed twice, so each digit is drawn with chance 2/72
     * and each letter with 1/72.
     */
    private static char[] numbersAndLetters = ("0123456789abcdefghijklmnopqrstuvwxyz" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static String randomString(int length) {
        if (length < 1) {
            // Zero or negative lengths give null, not an empty string.
            return null;
        } else {
            char[] randBuffer = new char[length];

            for(int i = 0; i < randBuffer.length; ++i) {
                randBuffer[i] = numbersAndLetters[randGen.nextInt(numbersAndLetters.length)];
            }

            return new String(randBuffer);
        }
    }
}

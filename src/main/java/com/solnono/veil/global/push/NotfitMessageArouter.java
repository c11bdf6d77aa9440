/*
 * Holds only a log tag string and has no methods or other state.
 */
package com.solnono.veil.global.push;

public class NotfitMessageArouter {
    private static final String TAG = "NotfitMessageArouter";
}

/*
 * Hands every caller the same Gson, created once when the class loads.
 */
package com.solnono.veil.tools.auxTools;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson（Gson 线程安全，可共享）
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}

/*
 * Static wrappers over android.util.Log. Each method except i_lang writes only when the private
 * isLog flag is true. The string form of e first passes the text through StringUtil.filter, and
 * the exception form logs the exception's message and ignores a null exception.
 */
package com.solnono.veil.global.logger;

import android.util.Log;

import com.solnono.veil.tools.auxTools.StringUtil;

/**
 * LOG 类
 */
public class YJLog {

    public static String exception = "exception";
    private static boolean isLog;

    /**
     * Always logs, ignoring isLog, and splits content into chunks of 4000 minus the tag length;
     * with a 3-character tag, 10,000 characters go out as 3,997, 3,997 and 2,006.
     */
    public static void i_lang(String tag, String content) {
        int p = 4000 - tag.length();
        String str = content;

        while (str.length() > p) {
            Log.i(tag, str.substring(0, p));
            str = str.substring(p);
        }
        Log.i(tag, str);
    }

    public static void i(String tag, String info) {
        if (isLog) {
            Log.i(tag, info);
        }
    }

    public static void e(String tag, String log) {
        if (isLog) {
            Log.e(tag, StringUtil.filter(log));
        }
    }

    public static void e(String tag, Exception e) {
        if (isLog && e != null) {
            Log.e(tag, e.getMessage());
        }
    }

    public static void d(String tag, String log) {
        if (isLog) {
            Log.d(tag, log);
        }
    }

    public static void v(String tag, String log) {
        if (isLog) {
            Log.v(tag, log);
        }
    }

    public static void w(String tag, String log) {
        if (isLog) {
            Log.w(tag, log);
        }
    }

}

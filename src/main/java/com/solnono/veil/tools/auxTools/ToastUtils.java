/*
 * Shows toasts with the application context; calls made off the main thread are forwarded to it
 * through one shared Handler.
 */
package com.solnono.veil.tools.auxTools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.solnono.veil.global.application.YJApplication;

/**
 * 提示工具：可在任意线程调用，提示总在主线程显示
 */
public class ToastUtils {

    /**
     * Bound to the main looper at class load, so a post from any thread runs the toast there.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). Empty text shows nothing.
     */
    public static void show(final String msg, final int duration) {
        final Context context = YJApplication.getInstance();
        // Nothing is shown while getInstance returns null.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // On the main thread the toast is shown at once; other threads post it, so it appears a
        // little later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, duration).show();
                }
            });
        }
    }
}

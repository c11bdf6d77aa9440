package com.solnono.veil.tools.auxTools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点击防抖与输入法工具
 */
public class Util {

    /** Time of the last click let through, or -1 before the first one. */
    private static long lastClickTime = -1;

    /**
     * 防止连击：距上一次放行的点击不足 interval 毫秒时返回 true（本次点击应忽略）
     */
    public static synchronized boolean isFastDoubleClick(int interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 收起输入框的软键盘
     */
    public static void hideIM(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Registers a receiver for the app's own broadcasts only (not exported, or guarded by
     * receiverPermission below API 33), as androidx core's ContextCompat.registerReceiver does
     * from 1.9; this build links core 1.6.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, receiverPermission(context), null);
        }
    }

    /**
     * Below API 33 a receiver asks its senders for this signature permission, declared in the
     * manifest and held by this app alone, so other apps' broadcasts stay out as
     * RECEIVER_NOT_EXPORTED keeps them out from 33.
     */
    public static String receiverPermission(Context context) {
        return context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}

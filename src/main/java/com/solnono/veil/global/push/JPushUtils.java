/*
 * Sets this device's JPush alias and handles the result the push receiver reports back.
 * setAliasAndTags sends the alias, and setAliasCallBack reads the returned error code; for some
 * codes it schedules another setAliasAndTags call three seconds later. A static counter shared by
 * both retry branches limits those retries. It is cleared only on success, so its value carries
 * across calls for the life of the process.
 */
package com.solnono.veil.global.push;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.tools.auxTools.MmkvUtils;

public class JPushUtils {

    private static final String TAG = "JPushUtils";


    /**
     * 广播接收器接收回调
     *
     * @param mContext     上下文
     * @param jPushMessage 回调的对象
     */
    public static void setAliasCallBack(final Context mContext, final JPushMessage jPushMessage) {
        // A null result is ignored and leaves the retry counter unchanged.
        if (jPushMessage == null) {
            return;
        }

        Log.i(TAG, "setAliasCallBack: " + jPushMessage.getErrorCode());
        switch (jPushMessage.getErrorCode()) {
            case 0:
                // Success clears the retry counter and stores an entry under the key "Alias3" in
                // MMKV.
                index = 0;
                MmkvUtils.getInstance().saveString("Alias3", "Alias3");
                break;
            /* 以下两种情况最多重试3次 */
            case 6002:
            case 6014:
                // Counter values 0, 1 and 2 allow a retry, so at most three retries follow a run
                // of 6002/6014 results. Error codes not listed in the switch fall through and do
                // nothing.
                if (index >= 3) {
                    return;
                }
                // new Handler() binds to the calling thread's Looper, so this callback has to run
                // on a thread that has one.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        /* 延迟3秒重新设置别名 */
                        JPushUtils.setAliasAndTags(mContext, jPushMessage.getAlias());
                    }
                }, 3000);
                index++;
                break;
            // This branch resumes push before retrying and does not check the counter. It still
            // increments the counter, so its retries use up the three allowed for 6002 and 6014.
            case 6012:
                /* 恢复消息推送 */
                JPushInterface.resumePush(YJApplication.getInstance().getApplicationContext());
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        /* 延迟3秒重新设置别名 */
                        JPushUtils.setAliasAndTags(mContext, jPushMessage.getAlias());
                    }
                }, 3000);
                index++;
                break;
        }
    }

    /**
     * One counter is shared by every call; only a success result resets it, so once it reaches 3,
     * later 6002/6014 results stop at once.
     */
    private static int index;

    /**
     * 设置别名并且设置tag标签
     *
     * @param context 上下文
     * @param tag     标签
     */
    public static void setAliasAndTags(Context context, String tag) {
        if (TextUtils.isEmpty(tag)) {
            Log.i(TAG, "setAliasAndTags: tag 为null");
            return;
        }
        // Only the alias is set; no tags are sent. The string's hashCode serves as the sequence
        // number, for example "ab" gives 97*31+98 = 3105, so equal aliases always use the same
        // sequence number.
        JPushInterface.setAlias(context.getApplicationContext(), tag.hashCode(), tag);
    }

}

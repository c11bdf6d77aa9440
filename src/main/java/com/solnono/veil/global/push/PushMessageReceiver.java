/*
 * Handles JPush callbacks. Custom messages are ignored; an opened notification may start
 * LoadingActivity with the notification's extra data; and alias results are passed to JPushUtils,
 * which decides whether to retry.
 */
package com.solnono.veil.global.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.solnono.veil.moudle.entrance.loading.LoadingActivity;
import com.solnono.veil.tools.auxTools.AppManager;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        String extras = notificationMessage.notificationExtras;
        Log.i(TAG, "onNotifyMessageOpened: 附加字段+" + extras);
        // LoadingActivity is started only when AppManager reports empty; otherwise opening the
        // notification starts nothing from here.
        if (AppManager.getInstance().isEmpty()) {
            Intent intent = new Intent(context, LoadingActivity.class);
            //添加携带信息
            if (!TextUtils.isEmpty(extras)) {
                // Extras are attached only when they are non-empty, so LoadingActivity gets no
                // EXTRA_DATA for a null or empty string.
                intent.putExtra("EXTRA_DATA", extras);
            }
            // NEW_TASK is required because the receiver's context is not an Activity. CLEAR_TOP
            // removes any activities above an existing LoadingActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The retry logic runs before the superclass handler.
        JPushUtils.setAliasCallBack(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }
}

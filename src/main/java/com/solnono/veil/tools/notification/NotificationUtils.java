/*
 * Wraps the system NotificationManager. The constructor fetches it from the application context
 * and, on Android 8.0 and later, registers a high-importance channel before anything is posted.
 * sendMessage then builds each notification on that channel with a broadcast PendingIntent, and
 * posts it under a fresh id from a counter that all instances share.
 */
package com.solnono.veil.tools.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.smack.smackManager.NotificationClickReceiver;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts chat and system message notifications. A tap goes to NotificationClickReceiver, which opens
 * MainActivity at the messages tab.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "veil_message";
    private static final String CHANNEL_NAME = "消息通知";
    /**
     * Each message gets its own notification.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Context mContext;
    private final NotificationManager mManager;

    public NotificationUtils() {
        mContext = YJApplication.getInstance();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel whose id already exists only updates
        // it, so every new instance can run this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            mManager.createNotificationChannel(channel);
        }
    }

    public void sendMessage(String title, String content) {
        Intent intent = new Intent(mContext, NotificationClickReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from API 23, and API 31 and later require a mutability flag on
            // each PendingIntent.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Request code 0 and the same intent give every notification the same PendingIntent, which
        // FLAG_UPDATE_CURRENT reuses.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // getAndIncrement hands out 1, 2, 3 and so on, so successive messages stack instead of
        // replacing one another.
        mManager.notify(NEXT_ID.getAndIncrement(), builder.build());
    }
}

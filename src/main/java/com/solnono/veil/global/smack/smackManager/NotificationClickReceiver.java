/*
 * Handles a notification-click broadcast by opening MainActivity with the TAG extra and position
 * 2.
 */
package com.solnono.veil.global.smack.smackManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solnono.veil.moudle.main.MainActivity;

public class NotificationClickReceiver extends BroadcastReceiver {

    public static final String TAG = "NotificationClickReceiv";
    @Override
    public void onReceive(Context context, Intent intent) {
        // NEW_TASK is needed because the context a receiver gets is not an activity.
        Intent i = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(TAG, TAG);
        i.putExtra("position", 2);
        context.startActivity(i);
    }
}

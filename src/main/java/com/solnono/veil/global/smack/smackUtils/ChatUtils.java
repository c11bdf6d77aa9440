/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered in init, and keeps a list of activities created but not yet destroyed. When
 * the started count falls to zero the background flag is set. The next activity start clears every
 * notification and resets the flag. init must run before getContext, and the context passed to it
 * must be the Application itself.
 */
package com.solnono.veil.global.smack.smackUtils;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class ChatUtils {
    private static Application application;
    private static ArrayList <Activity> ActivityList = new ArrayList<>();
    private static Context context;

    private ChatUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        ChatUtils.context = context.getApplicationContext();
        // Cast without a check, so passing an Activity or another non-Application context throws
        // ClassCastException here.
        application = (Application) context;
        // Calling init again registers a second callback set, after which each start and stop is
        // counted twice.
        initActivityCallBack();
    }
    private static void initActivityCallBack() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityList.add(activity);
            }
            @Override
            public void onActivityStarted(Activity activity) {
                // Android starts the next activity before stopping the previous one, so switching
                // screens moves the count from 1 to 2 and back to 1, never reaching zero.
                appCount ++;
                if (isRunInBackground) {
                    NotificationManager notificationManager = (NotificationManager)ChatUtils.context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // 清除所有通知信息
                    notificationManager.cancelAll();
                    //app 从后台唤醒，进入前台
                    back2App(activity);
                }
            }
            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }
            @Override
            public void onActivityStopped(Activity activity) {
                // Only when the last started activity stops (1 to 0), as when the user leaves the
                // app, is it treated as backgrounded.
                appCount --;
                if (appCount == 0){
                    //app 进入后台
                    leaveApp(activity);
                }
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityList.remove(activity);
            }
        });
    }

    private static boolean isRunInBackground = false;
    //从后台回到前台时调用此方法
    private static void back2App(Activity activity){
        isRunInBackground = false;
    }
    //进入后台时候调用此方法，记录当前已经进入后台
    private static void leaveApp(Activity activity){
        isRunInBackground = true;
    }
    private static Application.ActivityLifecycleCallbacks activityCallback;
    private static int appCount = 0;
    public static boolean getIsRunInBackgroun() {
        return isRunInBackground;
    }
    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        // Throws instead of returning null when init has not run yet.
        if (context != null) return context;
        throw new NullPointerException("should be initialized in application");
    }
}

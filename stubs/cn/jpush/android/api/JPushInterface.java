// Stand-in for JPush's JPushInterface: no push service; it keeps the stop state and alias locally and reports alias results to the app's receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    /** Error code reported for an alias operation that succeeded. */
    private static final int CODE_SUCCESS = 0;
    /** Error code reported for an alias operation while push is stopped; the app resumes push and retries. */
    private static final int CODE_PUSH_STOPPED = 6012;

    private static volatile boolean stopped;
    private static volatile String alias;

    private JPushInterface() {
    }

    /** No service to start; push starts in the running state. */
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /**
     * Records the alias unless push is stopped, then reports the result to the app's
     * JPushMessageReceiver on the main thread.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        int code;
        if (stopped) {
            code = CODE_PUSH_STOPPED;
        } else {
            JPushInterface.alias = alias;
            code = CODE_SUCCESS;
        }
        reportAliasResult(context.getApplicationContext(), new JPushMessage(sequence, code, alias));
    }

    /** Forgets the alias. No caller reads the result of a delete, so none is reported. */
    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The stand-in posts no notifications, so there are none to clear. */
    public static void clearAllNotifications(Context context) {
    }

    private static void reportAliasResult(final Context context, final JPushMessage message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (JPushMessageReceiver receiver : findReceivers(context)) {
                    receiver.onAliasOperatorResult(context, message);
                }
            }
        });
    }

    /** Creates one instance of each receiver in the manifest that extends JPushMessageReceiver. */
    private static List<JPushMessageReceiver> findReceivers(Context context) {
        List<JPushMessageReceiver> receivers = new ArrayList<>();
        ActivityInfo[] declared;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            declared = info.receivers;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "findReceivers: " + e);
            return receivers;
        }
        if (declared == null) {
            return receivers;
        }
        for (ActivityInfo receiverInfo : declared) {
            try {
                Class<?> type = Class.forName(receiverInfo.name, false, context.getClassLoader());
                if (JPushMessageReceiver.class.isAssignableFrom(type)) {
                    receivers.add((JPushMessageReceiver) type.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                Log.w(TAG, "findReceivers: " + receiverInfo.name + ": " + e);
            }
        }
        return receivers;
    }
}

/*
 * Keeps one process-wide stack of registered Activity instances in the order they were added, with
 * no duplicates and every method synchronized on the single instance. currentActivity reads the
 * top, finishActivity removes one entry and finishes it, and finishAllActivity empties the stack
 * before finishing copies of its entries.
 */
package com.solnono.veil.tools.auxTools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 界面栈：登记已打开的 Activity，用于查找当前界面和一次关闭全部界面。
 * Screens register themselves in onCreate (addActivity) and leave in onDestroy (finishActivity).
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Null is ignored, and contains keeps an instance that is already registered from being
        // added again.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 最后登记的界面；栈为空时为 null
     */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 移出栈并关闭（已在关闭中的不再重复 finish）
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removed first, so the stack no longer lists it even when finish is skipped because it is
        // already finishing.
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public synchronized void finishAllActivity() {
        // A copy, because each finish() leads to onDestroy -> finishActivity on this stack.
        List<Activity> activities = new ArrayList<>(activityStack);
        // Clearing before the loop leaves the later finishActivity calls from onDestroy with
        // nothing to remove.
        activityStack.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 栈中是否有该类的界面（按类精确匹配）
     */
    public synchronized boolean hasActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean isEmpty() {
        return activityStack.isEmpty();
    }
}

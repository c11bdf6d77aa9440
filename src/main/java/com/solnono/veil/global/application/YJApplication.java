package com.solnono.veil.global.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.mob.MobSDK;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.AppManager;
import com.tencent.bugly.Bugly;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: starts the SDKs the app relies on and holds the app-wide state (preferences,
 * current chat partner, foreground flag).
 */
public class YJApplication extends Application {
    private static YJApplication instance;
    public static  Context       sContext;

    /** True while no activity of the app is started. */
    public static boolean              isBackground = true;
    /** Photos handed to PreViewActivity / PreViewDetailActivity. */
    public static ArrayList<PhotoBean> pbs;

    private YJSharedPreferences sp;
    /** The user whose chat screen is open (see ChatActivity, RoomChatActivity and ChatHelp). */
    private String              imChatUser;
    private int                 startedActivities;

    public static YJApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sContext = getApplicationContext();

        // MMKV first: MmkvUtils and YJSharedPreferences need it.
        MMKV.initialize(this);
        SDKInitializer.initialize(this);
        JPushInterface.init(this);
        MobSDK.init(this);
        // Bugly with its upgrade module, which the mine tab's version check asks
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The pull-to-refresh header and load-more footer of every SmartRefreshLayout
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                isBackground = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                isBackground = false;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                if (startedActivities <= 0) {
                    startedActivities = 0;
                    isBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().finishActivity(activity);
            }
        });
    }

    public synchronized YJSharedPreferences getSp() {
        if (sp == null) {
            sp = new YJSharedPreferences(this);
        }
        return sp;
    }

    public String getToken() {
        return getSp().getUserToken();
    }

    /**
     * Puts the screen on the app's screen stack (AppManager) until it is destroyed.
     */
    public void addActivity(Activity activity) {
        AppManager.getInstance().addActivity(activity);
    }

    public String getImChatUser() {
        return imChatUser;
    }

    public void setImChatUser(String imChatUser) {
        this.imChatUser = imChatUser;
    }
}

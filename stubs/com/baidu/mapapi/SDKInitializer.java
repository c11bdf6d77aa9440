// Stand-in for the Baidu map SDK's initializer: records the application context, loads nothing native.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static volatile Context sContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /**
     * The context given to initialize, or null before it was called. Used by the search stand-ins.
     */
    public static Context getContext() {
        return sContext;
    }
}

// Stand-in for MobSDK: no Mob service here; init and the privacy-policy grant are accepted and do nothing.
package com.mob;

import android.content.Context;

public class MobSDK {

    private MobSDK() {
    }

    public static void init(Context context) {
    }

    /** The callback is never called; callers pass null. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}

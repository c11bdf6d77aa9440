// Stand-in for the real-person identity SDK's trigger: no verification service here, so every user is reported not verified.
package com.alibaba.security.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public class CloudRealIdentityTrigger {

    private CloudRealIdentityTrigger() {
    }

    /** Answers AUDIT_NOT on the main thread, whatever the token. */
    public static void startVerifyByNative(Context context, String token, final ALRealIdentityCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAuditResult(ALRealIdentityResult.AUDIT_NOT,
                        "real-person verification is not available in this build");
            }
        });
    }
}

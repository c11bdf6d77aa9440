package com.solnono.veil.global.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solnono.veil.moudle.entrance.loading.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push notification tapped while the app is closed opens the app at its start screen, with the
 * push's extras.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    @Test
    public void aTappedPushOpensTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        // as the push SDK delivers a tapped notification to the app's receiver
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setClass(app, PushMessageReceiver.class)
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("{\"type\":\"1\"}", opened.getStringExtra("EXTRA_DATA"));
    }
}

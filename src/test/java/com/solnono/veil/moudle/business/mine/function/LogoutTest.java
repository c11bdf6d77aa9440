/*
 * Logs out through the settings screen against an AppServer whose dispatcher records the
 * Authorization header of each logoutTime request. After confirming, the test checks that the
 * login screen was started and that settings is finishing. It then builds the login screen and
 * waits until the saved token is empty. It expects exactly one report, sent with the saved token,
 * and an emptied user id.
 */
package com.solnono.veil.moudle.business.mine.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.entrance.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Logging out from the settings: the confirmation opens the login screen, which reports the
 * logout time and then forgets the login.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    /**
     * Filled on the server's threads, so additions lock it; JUnit makes a new instance for each
     * test, so it starts empty.
     */
    private final List<String> logouts = new ArrayList<>();

    @Test
    public void logoutLandsOnTheLoginScreenAndForgetsTheLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Points the stored XMPP host at the loopback address, as MineServer does.
        app.getSharedPreferences("eim_login_set", Context.MODE_PRIVATE).edit().putString("xmpp_host", "127.0.0.1").commit();
        YJSharedPreferences sp = YJApplication.getInstance().getSp();
        sp.saveNetIp("198.51.100.7");
        sp.saveUserToken("tk");
        sp.saveUserId("7");
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Matched against the request line, which holds the path or the whole proxied
                    // URL.
                    if (request.getRequestLine().contains("/onlineTime/logoutTime")) {
                        synchronized (logouts) {
                            logouts.add(request.getHeader("Authorization"));
                        }
                    }
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":\"\"}");
                }
            });
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            setting.findViewById(R.id.ly_login_out).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_exit2).performClick();

            Intent login = shadowOf(setting).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertTrue(setting.isFinishing());
            // The login screen is built by hand from the started intent; the report and the
            // forgetting are polled for afterwards.
            Robolectric.buildActivity(LoginActivity.class, login).setup();
            AppServer.await(() -> sp.getUserToken().isEmpty());
            // The list reading [Bearer tk] means exactly one report was made, and its header
            // carried the saved token tk.
            assertEquals("[Bearer tk]", logouts.toString());
            assertEquals("", sp.getUserId());
        }
    }
}

/*
 * Drives the login screen under Robolectric against a local AppServer. The server's dispatcher
 * records each password-login request body in logins and answers it with user 7 and token tk.
 * typeAndTap fills in the phone and password and taps login. The first test waits for the main
 * screen to start, then checks the sent body and the stored token and id. The second test checks
 * that an invalid number only raises a toast and sends nothing. JUnit makes a new instance for
 * each test, so logins starts empty every time.
 */
package com.solnono.veil.moudle.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.moudle.business.index.function.userinfo.Finger;
import com.solnono.veil.moudle.entrance.login.LoginActivity;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.auxTools.YJUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Logging in with phone and password: the MD5 of the password goes to the server, the reply's
 * user and token are kept, and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * MockWebServer calls the dispatcher on its own thread while the test thread reads the list,
     * hence the synchronized add; bodies are kept in the order they arrive.
     */
    private final List<String> logins = new ArrayList<>();

    /** The server: logins are recorded and answered with user 7. */
    private AppServer server() throws IOException {
        AppServer server = new AppServer();
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the password-login path is recorded and given a user; every other request
                // gets a result-true reply with empty data.
                if (request.getRequestLine().contains("/login/pwdLogin")) {
                    synchronized (logins) {
                        logins.add(request.getBody().readUtf8());
                    }
                    // The id 7 and token tk in this reply are what the first test later expects to
                    // find stored.
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":{\"id\":7,\"sex\":1,\"token\":\"tk\",\"nickName\":\"Nina\"}}");
                }
                return new MockResponse().setBody("{\"result\":true,\"data\":\"\"}");
            }
        });
        return server;
    }

    private LoginActivity typeAndTap(String phone, String password) {
        // A known public IP, so the screen does not look it up on the internet.
        YJApplication.getInstance().getSp().saveNetIp("198.51.100.7");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        // The password field must show one bullet per typed character before the tap; for example,
        // secret1 shows seven bullets.
        assertEquals(password.replaceAll(".", "•"), Finger.seen(login.findViewById(R.id.et_pwd)));
        // The tap is the last step, so the caller can inspect toasts, recorded requests and
        // started screens straight after.
        login.findViewById(R.id.ry_login).performClick();
        return login;
    }

    @Test
    public void aUserLogsInAndReachesTheMainScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        try (AppServer server = server()) {
            LoginActivity login = typeAndTap("13800000000", "secret1");
            Intent[] main = new Intent[1];
            // Started intents without a component are passed over, so main[0] ends up as the first
            // real screen start; the one-element array lets the lambda store what it finds.
            AppServer.await(() -> {
                Intent next = shadowOf(login).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    main[0] = next;
                }
                return main[0] != null;
            });
            assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
            // The first recorded body must hold the typed phone and the MD5 of secret1; the body
            // itself becomes the failure message, which makes a mismatch easy to read.
            assertTrue(logins.get(0), logins.get(0).contains("mobile=13800000000")
                    && logins.get(0).contains("password=" + YJUtils.MD5("secret1")));
            // The token and id come from the fake reply above, which shows the reply's user was
            // saved.
            assertEquals("tk", YJApplication.getInstance().getSp().getUserToken());
            assertEquals("7", YJApplication.getInstance().getSp().getUserId());
        }
    }

    @Test
    public void aWrongPhoneNumberIsRefusedBeforeAnyRequest() throws Exception {
        Thread.sleep(1600); // taps within 1.5 s of the last one are ignored
        try (AppServer server = server()) {
            typeAndTap("12345678901", "secret1");
            // The toast text reads as a wrong phone number message, and it must be up already,
            // right after the tap.
            assertEquals("手机号输入错误", ShadowToast.getTextOfLatestToast());
            // The condition already holds; logins is checked only after this call.
            AppServer.await(() -> true);
            assertTrue(logins.isEmpty());
        }
    }
}

/*
 * Starts the loading screen with a stored token and a simulated GPS fix, then lets a local server
 * answer the automatic login. open wires the dispatcher, records each autoLogin request, and
 * returns the first screen the loading activity starts. The tests check which screen comes next
 * for each reply (a full user, a user with sex -1, a refusal, an HTTP 500), what the request
 * carried, and how the stored token changed. @Before runs before each test, so every test begins
 * from the same stored login and fix.
 */
package com.solnono.veil.moudle.entrance.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.solnono.veil.AppServer;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.entrance.login.LoginActivity;
import com.solnono.veil.moudle.entrance.register.RegisterUserInfoActivity;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.auxTools.MmkvUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Opening the app with a stored login: the start screen locates the device, logs in again with
 * the stored token and opens the main screen, the profile setup for a user without a sex, or the
 * login screen when the server refuses. A server that cannot be reached keeps the stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {
    /**
     * Filled on the server's dispatch thread and read by the tests; it is not cleared between the
     * two open calls in one test, so index 0 is always the first open's request.
     */
    private final List<RecordedRequest> autoLogins = new ArrayList<>();
    /**
     * Holds the result of YJApplication.getInstance().getSp(), so the tests can both seed and read
     * stored values through it.
     */
    private YJSharedPreferences sp;

    @Before
    public void storedLoginAndALocation() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("eim_login_set", Context.MODE_PRIVATE).edit().putString("xmpp_host", "127.0.0.1").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider must be enabled and a fix simulated before the activity starts, so that it
        // finds 31.2 and 121.5 to send.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        sp = YJApplication.getInstance().getSp();
        sp.saveNetIp("198.51.100.7");
        sp.saveUserToken("stored");
    }

    /** Opens the start screen against a server that answers autoLogin with the reply; returns where it goes. */
    private Intent open(String reply) throws Exception {
        // Wraps a JSON body as a default 200 response.
        return open(new MockResponse().setBody(reply));
    }

    private Intent open(MockResponse reply) throws Exception {
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    if (request.getRequestLine().contains("/login/autoLogin")) {
                        synchronized (autoLogins) {
                            autoLogins.add(request);
                        }
                        // The same response object answers every autoLogin call made while this
                        // server is open.
                        return reply;
                    }
                    // Any other path gets a result-true reply with empty data, so only autoLogin
                    // decides where the screen goes.
                    return new MockResponse().setBody("{\"result\":true,\"data\":\"\"}");
                }
            });
            LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            Intent[] next = new Intent[1];
            // Takes the first started intent of any kind; the assignment inside the condition
            // keeps it for the return.
            AppServer.await(() -> (next[0] = shadowOf(loading).getNextStartedActivity()) != null);
            return next[0];
        }
    }

    @Test
    public void aStoredLoginOpensTheMainScreen() throws Exception {
        // A sex of 1 marks a complete profile, so the main screen should follow, and fresh should
        // replace the stored token.
        Intent next = open("{\"result\":true,\"code\":0,\"data\":{\"id\":7,\"sex\":1,\"token\":\"fresh\",\"nickName\":\"Nina\",\"photoId\":3}}");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        RecordedRequest request = autoLogins.get(0);
        // The stored token goes out as a Bearer header, and the location, IP and app version go in
        // the query string.
        assertEquals("Bearer stored", request.getHeader("Authorization"));
        String query = request.getRequestLine();
        assertTrue(query, query.contains("longitude=121.5") && query.contains("latitude=31.2")
                && query.contains("ip=198.51.100.7") && query.contains("version=1.1.0"));
        assertEquals("fresh", sp.getUserToken());
        assertEquals("7", sp.getUserId());

        // A server that fails is no refusal: the stored login stays and the main screen opens.
        next = open(new MockResponse().setResponseCode(500));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fresh", sp.getUserToken());
    }

    @Test
    public void withoutAFixTheLastSavedPlaceIsSent() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Clearing the last known GPS location makes the screen fall back on the latitude and
        // longitude kept under FLAG_USER_LAT and FLAG_USER_LON.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        MmkvUtils.getInstance().saveString("FLAG_USER_LAT", "30.3");
        MmkvUtils.getInstance().saveString("FLAG_USER_LON", "120.2");
        open("{\"result\":true,\"code\":0,\"data\":{\"id\":7,\"sex\":1,\"token\":\"fresh\"}}");

        String query = autoLogins.get(0).getRequestLine();
        // The saved strings 30.3 and 120.2 appear unchanged as longitude and latitude.
        assertTrue(query, query.contains("longitude=120.2") && query.contains("latitude=30.3"));
    }

    @Test
    public void aUserWithoutASexSetsUpTheProfileAndARefusalLeadsToLogin() throws Exception {
        // A sex of -1 in an otherwise successful reply sends the user to profile setup instead of
        // the main screen.
        Intent next = open("{\"result\":true,\"code\":0,\"data\":{\"id\":8,\"sex\":-1,\"token\":\"fresh\"}}");
        assertEquals(RegisterUserInfoActivity.class.getName(), next.getComponent().getClassName());

        // With result false the server refuses the login: the login screen opens and the stored
        // token is reset to an empty string.
        next = open("{\"result\":false,\"code\":0,\"message\":\"登录已过期\"}");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", sp.getUserToken());
    }
}

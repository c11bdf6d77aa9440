/*
 * Runs ServerHelper against a local AppServer and checks two things: the HTTP request that arrives
 * and what reaches the screen callback. Each test builds its helper through helper(), whose
 * callback writes "code:data" into received. The callback arrives after the request, so the tests
 * poll with AppServer.await before they read the field.
 */
package com.solnono.veil.tools.net.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solnono.veil.AppServer;
import com.solnono.veil.global.application.YJApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's own HTTP client as ServerHelper uses it: form posts, multipart uploads and the reply
 * envelope that reaches the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerHelperTest {

    /**
     * Stays null until the callback runs, then holds the request code, a colon and the reply's
     * data JSON. JUnit makes a new instance for each test, so every test starts with null.
     */
    private String received;

    /**
     * Builds a fresh Activity for each call, so that the helper has a context to run against.
     */
    private ServerHelper helper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new ServerHelper(activity, (json, where) -> received = where + ":" + json);
    }

    @Test
    public void loginPostsTheFormAndHandsOnTheReplyData() throws Exception {
        try (AppServer server = new AppServer()) {
            // The reply is registered before the call, so the server is ready when the request
            // arrives.
            server.reply("/login/pwdLogin", "{\"result\":true,\"code\":0,\"message\":\"ok\",\"data\":{\"token\":\"t1\"}}");
            // 1005 is the request code, and it comes back as the prefix of received.
            helper().pwdLogin("13800000000", "secret", "116.4", "39.9", "addr", "1.2.3.4", "86", "北京", "北京市", 1005);

            RecordedRequest request = server.take("/login/pwdLogin");
            assertEquals("POST", request.getMethod());
            // The trailing space after pwdLogin ends the match at the path, so a query string or a
            // longer path would fail the check.
            assertTrue(request.getRequestLine(), request.getRequestLine().contains("/appServer/app/user/login/pwdLogin "));
            assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
            String form = request.getBody().readUtf8();
            assertTrue(form, form.contains("mobile=13800000000") && form.contains("password=secret"));
            // The non-ASCII city argument has to arrive as percent-encoded UTF-8, not as raw
            // bytes.
            assertTrue(form, form.contains("city=%E5%8C%97%E4%BA%AC%E5%B8%82"));

            AppServer.await(() -> received != null);
            // Only the data object reaches the callback. The result, code and message fields of
            // the envelope are stripped.
            assertEquals("1005:{\"token\":\"t1\"}", received);
        }
    }

    @Test
    public void imageUploadSendsTheFileAsMultipartWithTheToken() throws Exception {
        // The token is saved before the upload, so the request carries it as a Bearer header.
        YJApplication.getInstance().getSp().saveUserToken("tok");
        File image = File.createTempFile("photo", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        try (AppServer server = new AppServer()) {
            server.reply("/image/upload", "{\"result\":true,\"data\":\"55\"}");
            helper().upLoadImage("01", image.getPath(), 1003);

            RecordedRequest request = server.take("/image/upload");
            assertEquals("Bearer tok", request.getHeader("Authorization"));
            assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
            String body = request.getBody().readUtf8();
            // The file goes in the multipart part named "upfile" with a JPEG content type. The
            // string data "55" reaches the callback unquoted.
            assertTrue(body, body.contains("name=\"upfile\"") && body.contains("Content-Type: image/jpeg"));
            AppServer.await(() -> received != null);
            assertEquals("1003:55", received);
        }
    }

    @Test
    public void aServerErrorReachesNoScreen() throws Exception {
        try (AppServer server = new AppServer()) {
            server.reply("/login/pwdLogin", new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
            helper().pwdLogin("1", "2", "", "", "", "", "", "", "", 1005);
            server.take("/login/pwdLogin");
            // A toast is the sign that the 500 was handled. Since received is still null, no
            // callback reached the screen.
            AppServer.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
            assertEquals(null, received);
        }
    }
}

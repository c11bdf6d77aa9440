/*
 * Checks that the welcome and login screens ask the server for their text pages and open them. The
 * dispatcher records the one-character type of each getText request in asked and replies with a
 * URL built from that type. The welcome screen's agreement link must lead to a web screen that
 * loads the text1 URL. The login screen's privacy link must start a screen with the text2 URL as
 * its url extra, and its customer-service link must open that page. nextScreen is shared by every
 * step to wait for the next real screen start.
 */
package com.solnono.veil.moudle.entrance.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.moudle.business.mine.function.ContactCustomerServiceActivity;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.moudle.business.find.function.bannerdetails.BannerDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The user agreement (welcome screen) and the privacy policy (login screen): the server names
 * the page and the web screen shows it; the login screen also opens the customer-service page.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    private final List<String> asked = new ArrayList<>();

    /**
     * Waits for a started intent that names a component, skipping ones without a component (such
     * as permission requests), and returns it.
     */
    private static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        AppServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    @Test
    public void theAgreementAndThePrivacyPolicyOpenInTheWebScreen() throws Exception {
        YJApplication.getInstance().getSp().saveNetIp("198.51.100.7");
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String line = request.getRequestLine();
                    if (line.contains("/app/param/getText")) {
                        // Reads exactly one character after type=, so type=1 gives 1; a type of
                        // two or more digits would be cut to its first digit.
                        String type = line.substring(line.indexOf("type=") + 5, line.indexOf("type=") + 6);
                        synchronized (asked) {
                            asked.add(type);
                        }
                        // The URL ends in text plus the type, so each page can be traced back to
                        // the type that asked for it.
                        return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":\"http://pages.example/text" + type + ".html\"}");
                    }
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":\"\"}");
                }
            });
            Activity welcome = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
            welcome.findViewById(R.id.tv_user_agreement).performClick();
            // Starts the web screen with the intent the welcome screen sent, so its WebView must
            // load the URL the server named.
            BannerDetailsActivity page = Robolectric.buildActivity(BannerDetailsActivity.class, nextScreen(welcome)).setup().get();
            assertEquals("http://pages.example/text1.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.tv_privacy_policy).performClick();
            // For the login screen only the url extra is compared; the web screen is not started.
            assertEquals("http://pages.example/text2.html", nextScreen(login).getStringExtra("url"));
            // The list shows the order of requests: first the agreement's type 1, then the privacy
            // policy's type 2.
            assertEquals("[1, 2]", asked.toString());

            // the login screen's customer-service link opens its page
            login.findViewById(R.id.ly_lxkf).performClick();
            assertEquals(ContactCustomerServiceActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        }
    }
}

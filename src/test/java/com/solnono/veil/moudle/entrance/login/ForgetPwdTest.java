/*
 * Runs the forgotten-password flow from the login screen against a local server that records each
 * forgetpwd request as its path and form body. The forget screen is started from the intent the
 * login screen sends, after any intents without a component are skipped. The test types a phone,
 * asks for a code, waits for the countdown, enters the code and a new password, and submits. It
 * then checks the success toast, that the screen finishes, and the two recorded requests in order.
 */
package com.solnono.veil.moudle.entrance.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.moudle.business.index.function.userinfo.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Forgotten password: from the login screen, get an SMS code for the phone and set a new
 * password with it; the MD5 of the new password goes to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    /**
     * Entries look like path, a space, then the form body; the sending and reading sides use
     * different threads, hence the synchronized add.
     */
    private final List<String> requests = new ArrayList<>();

    @Test
    public void aUserSetsANewPasswordWithAnSmsCode() throws Exception {
        YJApplication.getInstance().getSp().saveNetIp("198.51.100.7");
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String line = request.getRequestLine();
                    if (line.contains("/forgetpwd/")) {
                        synchronized (requests) {
                            // Cuts the request line from /app/ up to its last space, so "POST
                            // /app/x HTTP/1.1" becomes /app/x, and adds the form body.
                            requests.add(line.substring(line.indexOf("/app/"), line.lastIndexOf(' ')) + " " + request.getBody().readUtf8());
                        }
                    }
                    // Every request, recorded or not, gets a result-true reply with empty data,
                    // which both steps take as success.
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":\"\"}");
                }
            });
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.ly_forget_pwd).performClick();
            Intent intent = shadowOf(login).getNextStartedActivity();
            while (intent.getComponent() == null) { // the location permission request comes first
                intent = shadowOf(login).getNextStartedActivity();
            }
            ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();

            ((EditText) forget.findViewById(R.id.et_phone)).setText("13800000002");
            TextView getCode = forget.findViewById(R.id.tv_get_code);
            Finger.tap(getCode);
            // Once the code request succeeds, the button shows a number of seconds such as 59秒 and
            // stays disabled while counting.
            AppServer.await(() -> getCode.getText().toString().matches("\\d+秒"));
            assertFalse(getCode.isEnabled());
            ((EditText) forget.findViewById(R.id.et_code)).setText("4321");
            ((EditText) forget.findViewById(R.id.et_pwd)).setText("newpass1");
            // Finger.eyeShowsAndHides is given the eye icon and the password field to work on
            // together.
            Finger.eyeShowsAndHides(forget.findViewById(R.id.iv_close_open), forget.findViewById(R.id.et_pwd));
            forget.findViewById(R.id.ry_next).performClick();
            // Submitting ends with the screen finishing, so the toast and requests are checked
            // only after that.
            AppServer.await(forget::isFinishing);

            assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
            assertEquals("/app/setting/forgetpwd/sendValidateCode mobile=13800000002", requests.get(0));
            // The form body sends mobile, then the MD5 of the new password, then the code; the
            // order matters because the whole string is compared.
            assertEquals("/app/setting/forgetpwd/modifyPwd mobile=13800000002&password="
                    + YJUtils.MD5("newpass1") + "&validCode=4321", requests.get(1));
        }
    }
}

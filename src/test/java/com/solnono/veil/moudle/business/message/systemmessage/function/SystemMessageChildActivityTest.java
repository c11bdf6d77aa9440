/*
 * Drives the apply-message screen against a scripted server. The dispatcher records each request
 * as the full URL, a question mark and the form body, and answers by the path's ending: the ask
 * list, the agree call and the profile lookup get fixed replies, and any other path gets an empty
 * successful envelope. The test waits for the listed request to show and opens its dialog. It then
 * agrees and checks both the profile screen that starts and the exact requests that were sent.
 */
package com.solnono.veil.moudle.business.message.systemmessage.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.smack.listener.FriendChatMessageListenerTest;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;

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
 * Opening the "查看申请" type: its list comes from the server, and agreeing to a request opens the
 * asker's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageChildActivityTest {

    @Test
    public void agreeingToAnApplyMessageOpensTheAskersProfile() throws Exception {
        FriendChatMessageListenerTest.logIn("75");
        List<String> requests = new ArrayList<>();
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Proxied requests carry the whole URL in the request line.
                    String path = request.getRequestLine().split(" ")[1];
                    // The dispatcher runs on the mock server's threads, so additions to the list
                    // are locked.
                    synchronized (requests) {
                        requests.add(path + "?" + request.getBody().readUtf8());
                    }
                    if (path.endsWith("/message/list/ask")) {
                        // One request with messageId m1 from user 4207; that id and that user come
                        // back in the agree and profile requests.
                        return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":[{\"messageId\":\"m1\",\"type\":1,"
                                + "\"userId\":4207,\"title\":\"Amy asks to see your photos\",\"content\":\"5\",\"headImg\":\"11\","
                                + "\"timestamp\":\"2024-01-01 10:00\",\"handle\":0}]}");
                    } else if (path.endsWith("/message/list/askAgree")) {
                        return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":{\"isAgree\":1,\"sendId\":4207}}");
                    } else if (path.endsWith("/home/detail/getInfo")) {
                        return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":{\"id\":4207,\"nickName\":\"Amy\"}}");
                    }
                    // Any other path gets an empty successful envelope rather than an error.
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":\"\"}");
                }
            });
            // As the system rows start it.
            SystemMessageChildActivity child = Robolectric.buildActivity(SystemMessageChildActivity.class,
                    new Intent().putExtra("sysType", "applysys")).setup().get();
            RecyclerView list = child.findViewById(R.id.recySystemChild);
            // The row is polled until it is laid out with its title view, since its title comes
            // from the ask reply.
            AppServer.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.iv_sys_msg_child_title) != null);
            View row = list.getChildAt(0);
            assertEquals("Amy asks to see your photos", ((TextView) row.findViewById(R.id.iv_sys_msg_child_title)).getText().toString());
            assertTrue(requests.toString(), requests.contains("http://api.example/appServer/app/message/list/ask?pageIndex=0"));

            row.performClick();
            // Runs the posted fragment transaction, so that the dialog can be found by its tag.
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) child.getSupportFragmentManager().findFragmentByTag("ApplyFragmentDialog");
            dialog.getDialog().findViewById(R.id.tv_apply_agree).performClick();
            Intent[] profile = new Intent[1];
            // getNextStartedActivity removes the intent it returns, so the first non-null one is
            // kept in the one-slot array; the lambda may assign to the array, where a local
            // variable could not be assigned.
            AppServer.await(() -> (profile[0] = shadowOf(child).getNextStartedActivity()) != null);
            assertEquals(UserDetailsActivity.class.getName(), profile[0].getComponent().getClassName());
            // 4207 is both the message's userId and the agree reply's sendId.
            assertEquals(4207, ((UserListBean) profile[0].getSerializableExtra("userListBean")).getId());
            assertTrue(requests.toString(), requests.contains("http://api.example/appServer/app/message/list/askAgree?isAgree=1&id=m1"));
            // The profile lookup is sent with 4207 as well.
            assertTrue(requests.toString(), requests.contains("http://api.example/appServer/app/home/detail/getInfo?id=4207"));
        }
    }
}

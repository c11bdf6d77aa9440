/*
 * Follows the host of an activity post from its details screen to the list of sign-ups and into a
 * chat. The sign-up bar opens SignUpActivity, and tapping an applicant already chosen only shows a
 * toast. Choosing another applicant sends a check request, fetches her chat info and starts
 * ChatActivity. forgetTaps calls FeedServer.forgetLastTap before and after each test.
 */
package com.solnono.veil.moudle.business.mine.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivity;
import com.solnono.veil.moudle.business.find.FeedServer;
import com.solnono.veil.moudle.business.find.function.details.DetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host of an activity sees who signed up and picks one to chat with.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    @After
    public void forgetTaps() throws Exception {
        FeedServer.forgetLastTap();
    }

    @Test
    public void theHostPicksAnApplicantAndChatsWithHer() throws Exception {
        // Logs in as user 3 before the server and the screens start.
        FeedServer.login("3", "0");
        try (FeedServer server = new FeedServer()) {
            // Two applicants: Nina, id 7, with state -1 and isCheck 1, and Zoe, id 8, with state 0
            // and isCheck 0. The test expects a toast from Zoe's row and a dialog from Nina's.
            server.on("show/showComment", "[]")
                    .on("personal/showSignList", "[{\"id\":7,\"nickName\":\"Nina\",\"headerImgId\":9,\"state\":-1,\"isCheck\":1},"
                            + "{\"id\":8,\"nickName\":\"Zoe\",\"headerImgId\":10,\"state\":0,\"isCheck\":0}]")
                    .on("attach/checkSignUp", "\"\"")
                    .on("detail/getChatInfo", "{\"id\":7,\"nickName\":\"Nina\",\"headerImgId\":9,\"sex\":1,\"black\":0}");
            // His own activity, opened from the mine tab; its sign-up bar leads to the list.
            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                            .putExtra("dynamicBean", JSON.parseObject(FeedServer.post(12, 3, 0, 1), DynamicBean.class))
                            .putExtra("type", "05")).setup().get();
            // The details screen holds post 12, parsed into a DynamicBean and opened with type
            // "05". Tapping its sign-up bar records the SignUpActivity intent.
            FeedServer.tap(details.findViewById(R.id.ly_hd_baoming));
            SignUpActivity signUps = Robolectric.buildActivity(SignUpActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();

            RecyclerView list = signUps.findViewById(R.id.src_find_list);
            // Waits for two bound rows. The list request must carry dynamicId=12 and page 0.
            AppServer.await(() -> list.getChildCount() == 2);
            assertTrue(server.request("personal/showSignList").endsWith("dynamicId=12&pageIndex=0"));
            assertEquals("Nina", ((TextView) list.getChildAt(0).findViewById(R.id.tv_publish_dt)).getText().toString());

            // Tapping the second row, Zoe's, shows a toast instead of a dialog.
            FeedServer.tap(list.getChildAt(1).findViewById(R.id.ry));
            assertEquals("您已选择", ShadowToast.getTextOfLatestToast());

            // Tapping Nina's row opens an AlertDialog, and ry_member in it chooses her. This sends
            // checkSignUp with signUpId=7, then getChatInfo for id 7.
            FeedServer.tap(list.getChildAt(0).findViewById(R.id.ry));
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ry_member).performClick();
            assertTrue(server.request("attach/checkSignUp").endsWith("dynamicId=12&signUpId=7"));
            assertTrue(server.request("detail/getChatInfo").endsWith("id=7"));
            // A one-slot array lets the lambda store the started intent, since a lambda cannot
            // assign to a local variable.
            Intent[] chat = new Intent[1];
            AppServer.await(() -> (chat[0] = shadowOf(signUps).getNextStartedActivity()) != null);
            assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
            // The chat target begins with Nina's id 7, and the nickname comes from the chat info
            // reply.
            assertEquals("7@203.0.113.10", chat[0].getStringExtra("to"));
            assertEquals("Nina", chat[0].getStringExtra("to_nickname"));
        }
    }
}

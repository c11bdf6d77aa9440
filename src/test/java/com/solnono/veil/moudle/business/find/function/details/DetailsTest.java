/*
 * Covers the post detail screen, opened with a DynamicBean parsed from ACTIVITY, type "01" and
 * position 1, against stubbed FeedServer endpoints. One test walks through a like, a reply to a
 * comment and deleting that reply, checking each request's query and the counts shown. The others
 * exercise signing up: a success, a refusal from the server, and a refusal on the client when both
 * users are men. The tests differ in the second argument to FeedServer.login: "1" for the woman
 * tests and "0" for the man. The tap record is cleared before and after each test so taps from one
 * test do not affect the next.
 */
package com.solnono.veil.moudle.business.find.function.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.moudle.business.find.FeedServer;
import com.solnono.veil.moudle.business.index.function.userinfo.Finger;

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
 * A post opened from the feed: its comments, a like, a reply and deleting it, and signing up for
 * an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /** Activity 12 of user 3, a man; the feed opens it with its row position and type "01". */
    private static final String ACTIVITY = FeedServer.post(12, 3, 0, 1);

    /**
     * With both annotations the same method runs before and after every test.
     */
    @Before
    @After
    public void forgetTaps() throws Exception {
        FeedServer.forgetLastTap();
    }

    private static DetailsActivity open() {
        // The bean is parsed from the same JSON that the showOneActive stub returns, so the screen
        // starts from the post the server would send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("dynamicBean", JSON.parseObject(ACTIVITY, DynamicBean.class))
                .putExtra("type", "01")
                .putExtra("position", 1);
        // setup takes the activity through create, start and resume before the test touches its
        // views.
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private static String text(DetailsActivity details, int id) {
        // Casts to TextView, so it throws ClassCastException if the id names some other view.
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void aUserLikesThePostRepliesToACommentAndDeletesHisReply() throws Exception {
        FeedServer.login("7", "1");
        try (FeedServer server = new FeedServer()) {
            // Two comments, by users 3 (Al) and 4 (Bo); the reply step below targets the first.
            server.on("show/showComment", "[{\"id\":31,\"senderId\":3,\"sernName\":\"Al\",\"senderSex\":0,\"content\":\"nice\"},"
                            + "{\"id\":32,\"senderId\":4,\"sernName\":\"Bo\",\"senderSex\":0,\"content\":\"cool\"}]")
                    .on("attach/dynamicLike", "\"\"").on("attach/commentFloor", "\"\"").on("showOneActive", ACTIVITY)
                    .on("attach/deleteComment", "\"\"");
            DetailsActivity details = open();
            RecyclerView comments = details.findViewById(R.id.src_find_list);
            AppServer.await(() -> comments.getChildCount() == 2);
            // Comments are fetched for post 12 from page 0.
            assertTrue(server.request("show/showComment").endsWith("dynamicId=12&pageIndex=0"));

            FeedServer.tap(details.findViewById(R.id.ly_zan));
            // isLike=0 with user 7 liking author 3's post 12; the like count label then reads (4).
            assertTrue(server.request("attach/dynamicLike").endsWith("id=12&userId=7&releaseUserId=3&isLike=0"));
            AppServer.await(() -> "(4)".equals(text(details, R.id.tv_dianzan_count)));

            // A tap on Al's comment turns the box into a reply to him; the list then comes again.
            FeedServer.tap(comments.getChildAt(0).findViewById(R.id.ly_content));
            EditText box = details.findViewById(R.id.et_comment);
            // The hint switches to the reply prefix followed by the sender's name.
            assertEquals("回复Al", box.getHint().toString());
            // The stub is swapped before sending, because the list is fetched again after the
            // reply and must then hold the new entry 33 from user 7 to Al.
            server.on("show/showComment", "[{\"id\":31,\"senderId\":3,\"sernName\":\"Al\",\"senderSex\":0,\"content\":\"nice\"},"
                    + "{\"id\":32,\"senderId\":4,\"sernName\":\"Bo\",\"senderSex\":0,\"content\":\"cool\"},"
                    + "{\"id\":33,\"senderId\":7,\"sernName\":\"Me\",\"senderSex\":1,\"receiverId\":3,\"receiverName\":\"Al\",\"content\":\"thanks\"}]");
            box.setText("thanks");
            FeedServer.tap(details.findViewById(R.id.ry_send));
            // commentId carries the post id 12, and recentId carries Al's sender id 3.
            assertTrue(server.request("attach/commentFloor").endsWith("commentId=12&recentId=3&content=thanks"));
            AppServer.await(() -> comments.getChildCount() == 3);
            // The new third row names its receiver, Al.
            assertEquals("Al", ((TextView) comments.getChildAt(2).findViewById(R.id.tv_receive)).getText().toString());

            // A long press on my own reply deletes it.
            comments.getChildAt(2).findViewById(R.id.ly_content).performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ry_member).performClick();
            // The delete names post 12 and the reply's own id 33.
            assertTrue(server.request("attach/deleteComment").endsWith("dynamicId=12&commentId=33"));
            // The stub still returns three comments, so an adapter count of 2 shows the row was
            // removed locally rather than fetched again.
            AppServer.await(() -> comments.getAdapter().getItemCount() == 2);
            // The comment count label follows the removal.
            assertEquals("(2)", text(details, R.id.tv_hd_pinglun_count));
        }
    }

    @Test
    public void aWomanSignsUpForTheActivityOfAMan() throws Exception {
        FeedServer.login("7", "1");
        try (FeedServer server = new FeedServer()) {
            // An empty JSON string from signUp is treated as success.
            server.on("show/showComment", "[]").on("attach/signUp", "\"\"");
            DetailsActivity details = open();
            FeedServer.tap(details.findViewById(R.id.ly_hd_baoming));
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            // the shared confirm dialog answers in words that fit every question
            assertEquals("确定", ((TextView) ((ViewGroup) confirm.findViewById(R.id.ry_member)).getChildAt(0)).getText().toString());
            // The cancel label sits in ry_pay, the dialog's second button.
            assertEquals("取消", ((TextView) ((ViewGroup) confirm.findViewById(R.id.ry_pay)).getChildAt(0)).getText().toString());
            Finger.tap(confirm.findViewById(R.id.ry_member));

            // The sign-up names post 12, author 3 and user 7.
            assertTrue(server.request("attach/signUp").endsWith("dynamicId=12&dynamicUserId=3&signUpId=7"));
            // The count goes from (1), as the refused case shows, to (2).
            AppServer.await(() -> "(2)".equals(text(details, R.id.tv_baoming_count)));
            assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anUncertifiedWomanIsToldSheCannotSignUp() throws Exception {
        FeedServer.login("7", "1");
        try (FeedServer server = new FeedServer()) {
            // A result of false with a message is the server's refusal.
            server.on("show/showComment", "[]").on("attach/signUp", "{\"result\":false,\"message\":\"当前未认证无法报名\"}");
            DetailsActivity details = open();
            FeedServer.tap(details.findViewById(R.id.ly_hd_baoming));
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ry_member).performClick();

            AppServer.await(() -> "当前未认证无法报名".equals(ShadowToast.getTextOfLatestToast()));
            // The count stays at (1) after the refusal.
            assertEquals("(1)", text(details, R.id.tv_baoming_count));
        }
    }

    @Test
    public void aManCannotSignUpForTheActivityOfAMan() throws Exception {
        // User 8 with "0", a man, like the post's author.
        FeedServer.login("8", "0");
        try (FeedServer server = new FeedServer()) {
            server.on("show/showComment", "[]");
            DetailsActivity details = open();
            FeedServer.tap(details.findViewById(R.id.ly_hd_baoming));

            // The same-sex refusal is shown as a toast straight away, with no confirm dialog.
            assertEquals("同性别不能参与此活动", ShadowToast.getTextOfLatestToast());
            server.request("show/showComment");
            // No signUp request reached the server: the refusal happens on the client.
            assertEquals(0, server.count("attach/signUp"));
        }
    }
}

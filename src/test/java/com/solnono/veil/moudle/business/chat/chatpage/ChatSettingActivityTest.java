/*
 * Walks the settings screen of one chat in a single test. An incoming message first creates the
 * contact for user 74 and peer 4205. A stub AppServer answers the chat-info and remark requests
 * and records the remark form bodies. The test then sets a remark, pins the chat, clears the
 * history and deletes the conversation, checking the settings screen, the open chat screen and the
 * Room contact row. confirm presses the confirm button of the DeleteContactDialog fragment.
 */
package com.solnono.veil.moudle.business.chat.chatpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.global.smack.listener.FriendChatMessageListener;
import com.solnono.veil.global.smack.listener.FriendChatMessageListenerTest;
import com.solnono.veil.moudle.business.index.function.userinfo.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The chat settings of a conversation: a remark for the peer, clearing the history and deleting
 * the conversation, both confirmed in DeleteContactDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {

    /**
     * Idling commits the fragment transaction, so the dialog exists before it is looked up by tag
     * and its confirm view is clicked.
     */
    private static void confirm(ChatSettingActivity settings) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("DeleteContactDialog");
        dialog.getDialog().findViewById(R.id.tv_clear_message_confir).performClick();
    }

    @Test
    public void aRemarkIsSetThenTheHistoryClearedAndTheConversationDeleted() throws Exception {
        FriendChatMessageListenerTest.logIn("74");
        // The message is simulated through the listener, and the contact row it creates is written
        // asynchronously, hence the await below.
        FriendChatMessageListenerTest.receive(new FriendChatMessageListener(), "4205", "74", "msg_type_text", "hello");
        MainAppDatabase db = MainAppDatabase.getInstance(RuntimeEnvironment.getApplication());
        AppServer.await(() -> db.getContacts().queryByCharIdandUserId("4205", "74") != null);
        // The server's dispatcher thread fills this list, so both the write and the test's read go
        // through the list's own lock.
        List<String> marks = new ArrayList<>();
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // getChatInfo supplies the name shown in tv_user_name; setMark records its
                    // body and echoes the new remark; any other path gets success with empty data.
                    if (request.getRequestLine().contains("/home/detail/getChatInfo")) {
                        return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":{\"id\":4205,"
                                + "\"nickName\":\"Amy\",\"headerImgId\":11,\"sex\":1,\"vip\":1}}");
                    } else if (request.getRequestLine().contains("/home/detail/setMark")) {
                        synchronized (marks) {
                            marks.add(request.getBody().readUtf8());
                        }
                        return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":{\"markId\":\"4205\",\"mark\":\"Amy B\"}}");
                    }
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":\"\"}");
                }
            });
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivityTest.chatWith("4205", "74", 0)).setup().get();
            chat.findViewById(R.id.iv_more).performClick();
            // The more button starts the settings screen for a result, passing the peer's id as
            // userId.
            ShadowActivity.IntentForResult open = shadowOf(chat).getNextStartedActivityForResult();
            assertEquals("4205", open.intent.getStringExtra("userId"));
            // The controller is kept so the settings screen's lifecycle can be driven later.
            ActivityController<ChatSettingActivity> control = Robolectric.buildActivity(ChatSettingActivity.class, open.intent).setup();
            ChatSettingActivity settings = control.get();
            TextView name = settings.findViewById(R.id.tv_user_name);
            AppServer.await(() -> "Amy".contentEquals(name.getText()));

            // Tapping the user info opens the remark dialog, which is the latest dialog shown.
            Finger.tap(settings.findViewById(R.id.contUserInfoRoot));
            Dialog remark = ShadowDialog.getLatestDialog();
            ((EditText) remark.findViewById(R.id.et_content)).setText("Amy B");
            remark.findViewById(R.id.ry_sure).performClick();
            AppServer.await(() -> "Amy B".contentEquals(name.getText()));
            // The remark is sent URL-encoded, with the space as %20.
            assertEquals("id=4205&mark=Amy%20B", marks.get(0));
            AppServer.await(() -> "Amy B".equals(db.getContacts().queryByCharIdandUserId("4205", "74").getRemark()));
            // The open chat takes the remark as its title.
            assertEquals("Amy B", ((TextView) chat.findViewById(R.id.to_chat_name)).getText().toString());

            // A pinned chat stays pinned when the screen pauses again after a resume.
            settings.findViewById(R.id.tb_wz).performClick();
            // The pin shows in the contact row as a top time of Long.MAX_VALUE, which must survive
            // two pause and resume cycles.
            control.pause().resume().pause().resume();
            assertEquals(Long.MAX_VALUE, db.getContacts().queryByCharIdandUserId("4205", "74").getTheTopTime());

            // Clearing keeps the conversation; both screens close.
            Finger.tap(settings.findViewById(R.id.tv_clear_message));
            confirm(settings);
            assertTrue(settings.isFinishing());
            // The settings screen finishes with RESULT_OK; delivering that result to the chat with
            // the same intent makes the chat finish as well.
            assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
            shadowOf(chat).receiveResult(open.intent, Activity.RESULT_OK, null);
            assertTrue(chat.isFinishing());
            // Clearing removes every message with the peer and empties the contact's last message,
            // while the contact row itself remains.
            AppServer.await(() -> SoloMsgManager.getInstance(chat).getChatCountWithSb("4205@203.0.113.10") == 0);
            AppServer.await(() -> db.getContacts().queryByCharIdandUserId("4205", "74").getMsgContent() == null);

            Thread.sleep(1600); // the dialog ignores taps within 1.5 s of the last one
            // A fresh settings screen is built from the same intent, because the first one has
            // finished.
            ChatSettingActivity again = Robolectric.buildActivity(ChatSettingActivity.class, open.intent).setup().get();
            again.findViewById(R.id.ll_delete_user).performClick();
            confirm(again);
            // Deleting removes the contact row for this user and peer, and leaves no row for the
            // peer's id at all.
            AppServer.await(() -> db.getContacts().queryByCharIdandUserId("4205", "74") == null);
            assertNull(db.getContacts().queryByCharId("4205"));
        }
    }
}

/*
 * Drives the chat screen under Robolectric. A user is logged in and incoming messages are fed
 * through FriendChatMessageListenerTest's helpers, the HTTP backend is an AppServer whose
 * dispatcher answers the chat-info call, and screen state is checked by polling with
 * AppServer.await. The first test goes from MainActivity's conversation list into ChatActivity and
 * sends while no chat server answers; the second follows block changes pushed by the eventsys
 * sender; the third opens a burn-after-reading picture in PhotoPreActivity. shown and chatWith are
 * shared helpers for reading the list and building the launch intent.
 */
package com.solnono.veil.moudle.business.chat.chatpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.global.smack.listener.FriendChatMessageListener;
import com.solnono.veil.global.smack.listener.FriendChatMessageListenerTest;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.view.photopicker.other.PhotoPreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Opening a conversation from the messages tab, reading it, and sending while the chat server
 * cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** The texts of the message rows the chat list shows. */
    public static List<String> shown(ListView list) {
        // Reads only the rows the ListView has laid out as children, so rows scrolled out of view
        // are missed; rows without a visible msgView are skipped.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(R.id.msgView);
            if (text != null && text.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** The extras the conversation list passes for peer "peer" of user "me". */
    public static Intent chatWith(String peer, String me, int state) {
        // Peer and user are given as bare ids and turned into JIDs on the same domain the receive
        // helper uses, so the screen finds the stored history; the tests pass state 0 for an open
        // conversation and 2 for a peer the user blocked.
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("to", peer + "@203.0.113.10").putExtra("toPerson", peer + "@203.0.113.10")
                .putExtra("state", state).putExtra("to_headimg", "11").putExtra("to_nickname", "Amy")
                .putExtra("fromPerson", me + "@203.0.113.10").putExtra("from_headimg", "12").putExtra("from_nickname", "Me");
    }

    @Test
    public void aConversationOpensFromTheTabAndAnOfflineSendIsNotStored() throws Exception {
        // The message arrives before any screen opens, so it is already stored when the
        // conversation list loads.
        FriendChatMessageListenerTest.logIn("73");
        FriendChatMessageListener listener = new FriendChatMessageListener();
        FriendChatMessageListenerTest.receive(listener, "4203", "73", "msg_type_text", "hello");
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // The chat-info call must post the peer id as its form body; every other
                    // request gets a successful empty list.
                    if (request.getRequestLine().contains("/home/detail/getChatInfo")) {
                        assertEquals("id=4203", request.getBody().readUtf8());
                        return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":{\"id\":4203,"
                                + "\"nickName\":\"Amy\",\"headerImgId\":11,\"block\":0,\"black\":0}}");
                    }
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":[]}");
                }
            });
            // Extra position 2 selects the tab that holds the conversation list.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 2)).setup().get();
            RecyclerView contacts = main.findViewById(R.id.rvRecycleView);
            TabLayout tabs = main.findViewById(R.id.tabLayout);
            // Waits until the list's first row holds tv_sys_msg_title and the first tab's red
            // marker is visible, which is when the unread hello has reached the list.
            AppServer.await(() -> contacts.getChildCount() > 0 && contacts.getChildAt(0).findViewById(R.id.tv_sys_msg_title) != null
                    && tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_red).getVisibility() == View.VISIBLE);
            contacts.getChildAt(0).performClick();
            Intent[] next = new Intent[1];
            // next is a one-slot array so the lambda can store the intent it polls for; await
            // keeps asking until one has been started.
            AppServer.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(ChatActivity.class.getName(), next[0].getComponent().getClassName());
            assertEquals("4203@203.0.113.10", next[0].getStringExtra("to"));
            assertEquals("73@203.0.113.10", next[0].getStringExtra("fromPerson"));
            assertEquals("Amy", next[0].getStringExtra("to_nickname"));
            // The conversation counts as read once it is opened.
            AppServer.await(() -> tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_red).getVisibility() != View.VISIBLE);

            // The chat is built from the intent the list actually started, so it reads the same
            // extras asserted above.
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next[0]).setup().get();
            ListView list = chat.findViewById(R.id.chat_list);
            assertEquals("Amy", ((TextView) chat.findViewById(R.id.to_chat_name)).getText().toString());
            AppServer.await(() -> shown(list).contains("hello"));
            // A message arriving meanwhile is added to the open chat.
            FriendChatMessageListenerTest.receive(listener, "4203", "73", "msg_type_text", "are you there?");
            AppServer.await(() -> shown(list).contains("are you there?"));

            ((EditText) chat.findViewById(R.id.chat_msg_et)).setText("hi back");
            // Typing text makes the send button visible, which the click below needs.
            assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_msg_btn_send).getVisibility());
            // Clears earlier toasts so the await waits for the toast from this send only.
            ShadowToast.reset();
            chat.findViewById(R.id.chat_msg_btn_send).performClick();
            AppServer.await(() -> ShadowToast.getLatestToast() != null);
            // With no chat server to reach, the send ends in the app's reconnect-failure toast.
            assertEquals("重连失败，请稍后再试", ShadowToast.getTextOfLatestToast());
            // Still two stored messages, the two received ones, so the failed send was neither
            // saved nor shown.
            assertEquals(2, SoloMsgManager.getInstance(chat).getChatCountWithSb("4203@203.0.113.10"));
            assertTrue(shown(list).toString(), !shown(list).contains("hi back"));
        }
    }

    @Test
    public void aBlockedConversationShowsTheNoticeInsteadOfTheInputUntilUnblocked() throws Exception {
        FriendChatMessageListenerTest.logIn("76");
        FriendChatMessageListener listener = new FriendChatMessageListener();
        // State 2: I blocked the peer (the "black" value of the chat info).
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatWith("4208", "76", 2)).setup().get();
        // In state 2 the input row ry_chat is hidden and the notice ry_black shows instead, with
        // the more button invisible.
        assertEquals(View.GONE, chat.findViewById(R.id.ry_chat).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ry_black).getVisibility());
        assertEquals("您已拉黑对方", ((TextView) chat.findViewById(R.id.tv_black)).getText().toString());
        assertEquals(View.INVISIBLE, chat.findViewById(R.id.iv_more).getVisibility());

        // The server's "eventsys" sender tells of the change for this peer.
        FriendChatMessageListenerTest.receive(listener, "eventsys", "76", "msg_type_text", "{\"userId\":\"4208\",\"action\":\"unblack\"}");
        // The unblack event for this peer restores the input row and hides the notice.
        AppServer.await(() -> chat.findViewById(R.id.ry_chat).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.ry_black).getVisibility());
        // The black event hides the input again, and the notice switches to the wording for being
        // blocked by the peer.
        FriendChatMessageListenerTest.receive(listener, "eventsys", "76", "msg_type_text", "{\"userId\":\"4208\",\"action\":\"black\"}");
        AppServer.await(() -> chat.findViewById(R.id.ry_chat).getVisibility() == View.GONE);
        assertEquals("您已被对方拉黑", ((TextView) chat.findViewById(R.id.tv_black)).getText().toString());
    }

    @Test
    public void aReceivedBurnAfterReadingPictureOpensInTheViewer() throws Exception {
        FriendChatMessageListenerTest.logIn("77");
        // isBurn "1" marks the picture as burn-after-reading; content 88 is the image id that
        // shows up in the viewer's picture path below.
        FriendChatMessageListenerTest.receive(new FriendChatMessageListener(), "4211", "77", "msg_type_image", "88", "1");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatWith("4211", "77", 0)).setup().get();
        ListView list = chat.findViewById(R.id.chat_list);
        // Waits until the picture row is laid out and shown before tapping it.
        AppServer.await(() -> list.findViewById(R.id.imgView) != null && list.findViewById(R.id.imgView).isShown());
        list.findViewById(R.id.imgView).performClick();

        // The viewer is started for a result, so it is taken from the for-result queue rather than
        // getNextStartedActivity.
        Intent viewer = shadowOf(chat).getNextStartedActivityForResult().intent;
        PhotoBean picture = ((ArrayList<PhotoBean>) viewer.getSerializableExtra(PhotoPreActivity.EXTRA_PHOTOS_BEANS)).get(0);
        assertEquals("http://media.example/server/app/common/image/get?id=88", picture.getPath());
        // A fire-image value of 1 carries the burn flag into the viewer.
        assertEquals(1, picture.getFireImg());
        PhotoPreActivity photo = Robolectric.buildActivity(PhotoPreActivity.class, viewer).setup().get();
        // The pager holds a single page for the one picture passed.
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.vp_photos)).getChildCount());
    }
}

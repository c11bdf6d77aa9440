/*
 * Runs chats against a real local XMPP server. Before each test, two newly numbered accounts are
 * registered: one is connected as a plain Smack client that queues every chat message it receives,
 * and the app is logged in as the other, with ChatActivity open on the peer. Sending from the app
 * is checked by taking messages off that queue with next, which checks each one's sender and kind.
 * Receiving is checked by sending a stanza that carries the app's ExtensionMsgBody and waiting
 * until its content shows in the chat list. The picture and location tests also run an AppServer
 * that answers uploads, and the ids it returns become the messages' content.
 */
package com.solnono.veil.moudle.business.chat.chatpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.smack.listener.FriendChatMessageListenerTest;
import com.solnono.veil.global.smack.smackManager.XmppManager;
import com.solnono.veil.moudle.business.chat.mymessage.ExtensionMsgBody;
import com.solnono.veil.moudle.business.index.function.userinfo.Finger;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Chats between two users through the chat server that `.ci/run` starts (prosody, from
 * `bash stubs/server/servers.sh up`): what the user sends from the app's chat screen reaches the
 * other user, a plain XMPP client here, and that user's answer shows in the app's chat; pictures
 * picked together each go by their own id.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatOverProsodyTest {
    /**
     * A relative path, resolved against the working directory, where the server script leaves the
     * prosody config, the pid file and the trust store.
     */
    private static final File SERVERS = new File("target/servers");
    /**
     * Smack's listener thread adds to this list while the test thread reads and removes from it,
     * hence a copy-on-write list.
     */
    private final List<Message> received = new CopyOnWriteArrayList<>();
    private XMPPTCPConnection other;
    private ChatActivity chat;
    private String me;

    /** A chat account on prosody, as the app server makes one for each new user. */
    private static void register(String id) throws Exception {
        // Runs prosodyctl against the config in SERVERS, with its output going to the test log. A
        // nonzero exit code fails the setup through the assert below.
        Process p = new ProcessBuilder("prosodyctl", "--config", new File(SERVERS, "prosody.cfg.lua").getPath(),
                "register", id, "203.0.113.10", "YOUR_XMPP_PASSWORD").inheritIO().start();
        assertEquals(0, p.waitFor());
    }

    @Before
    public void twoUsersOnTheChatServer() throws Exception {
        // The pid file serves as the sign that the server is up; without it, setup fails with the
        // start command in the message.
        assertTrue("Start the chat server first: bash stubs/server/servers.sh up", new File(SERVERS, "prosody.pid").exists());
        // These properties must be set before either connection below opens, because TLS is
        // required and both clients have to trust the server's certificate from this store.
        System.setProperty("javax.net.ssl.trustStore", new File(SERVERS, "trust.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // nextInt gives 0 to 99,998,999, so n runs from 900,000,000 to 999,998,999 and n + 1 stays
        // nine digits; a random pair makes clashes with accounts from earlier runs unlikely.
        int n = 900_000_000 + new Random().nextInt(99_999_000);
        me = String.valueOf(n);
        String peer = String.valueOf(n + 1);
        register(me);
        register(peer);

        // The peer: a plain client with the app's message extension.
        other = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(5222).setXmppDomain("203.0.113.10")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required).setResource("phone").build());
        // The listener is added before connecting and logging in, and queues every incoming
        // message for next to consume.
        ChatManager.getInstanceFor(other).addIncomingListener((from, message, c) -> received.add(message));
        other.connect().login(peer, "YOUR_XMPP_PASSWORD");

        // The app logs in to chat as MainActivity does, and the user opens the chat with the peer.
        FriendChatMessageListenerTest.logIn(me);
        XmppManager.getInstance().login(me);
        // The peer is the conversation partner and me is the logged-in user, matching the accounts
        // registered above.
        chat = Robolectric.buildActivity(ChatActivity.class, ChatActivityTest.chatWith(peer, me, 0)).setup().get();
    }

    @After
    public void disconnect() {
        // The peer's connection is closed first; the app's connection is dropped separately
        // because it is held outside the activity.
        other.disconnect();
        // The app's chat login outlives the test's application, as at logout it is dropped.
        XmppManager.getInstance().dissConnection();
    }

    /** The content of the next message the peer received, after checking its sender and kind. */
    private String next(String kind) {
        // Waits until at least one message has arrived, then removes the oldest, so consecutive
        // calls consume messages in the order they arrived.
        AppServer.await(() -> !received.isEmpty());
        Message m = received.remove(0);
        // Comparing bare JIDs ignores the resource the app's connection uses.
        assertEquals(me + "@203.0.113.10", m.getFrom().asBareJid().toString());
        // The body carries only the message kind, such as msg_type_text; the content itself
        // travels in the msg_body extension in the jabber:client namespace.
        assertEquals(kind, m.getBody());
        return ((ExtensionMsgBody) m.getExtension("msg_body", "jabber:client")).getContent();
    }

    /**
     * Writes a blank 40 by 40 bitmap as a JPEG at quality 90 and returns its path; the picture's
     * content never matters, because the stub upload server answers with fixed ids.
     */
    private static String jpeg(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void aTextTypedInTheChatReachesThePeerAndTheAnswerShowsInTheChat() throws Exception {
        ((EditText) chat.findViewById(R.id.chat_msg_et)).setText("hello over prosody");
        chat.findViewById(R.id.chat_msg_btn_send).performClick();
        assertEquals("hello over prosody", next("msg_type_text"));

        // The answer is built the way the app builds its own messages: the kind goes in the body,
        // and the names, head images, burn flag and content go in the extension.
        Message answer = new Message(JidCreate.entityBareFrom(me + "@203.0.113.10"), Message.Type.chat);
        answer.setBody("msg_type_text");
        ExtensionMsgBody body = new ExtensionMsgBody();
        // The timestamp is whole seconds since the epoch with ".000" appended.
        body.setTimestamp(System.currentTimeMillis() / 1000 + ".000");
        body.setFrom_nickname("Peer");
        body.setFrom_headimg("0");
        body.setTo_nickname("Me");
        body.setTo_headimg("0");
        body.setMsg_isburn("0");
        body.setContent("hello back");
        answer.addExtension(body);
        other.sendStanza(answer);
        ListView list = chat.findViewById(R.id.chat_list);
        AppServer.await(() -> ChatActivityTest.shown(list).contains("hello back"));

        // Two texts sent one right after the other each reach the peer.
        ((EditText) chat.findViewById(R.id.chat_msg_et)).setText("one");
        chat.findViewById(R.id.chat_msg_btn_send).performClick();
        ((EditText) chat.findViewById(R.id.chat_msg_et)).setText("two");
        chat.findViewById(R.id.chat_msg_btn_send).performClick();
        // Compared as sets, because the test does not fix the order in which the two quick sends
        // arrive.
        assertEquals(new HashSet<>(Arrays.asList("one", "two")),
                new HashSet<>(Arrays.asList(next("msg_type_text"), next("msg_type_text"))));
    }

    @Test
    public void aTextTypedInTheServiceRoomIsSentAndShows() throws Exception {
        // The service room's JID is built from the user's id on the group subdomain.
        String room = "room" + me + "@group.203.0.113.10";
        Intent service = new Intent().putExtra("to", room).putExtra("toPerson", room).putExtra("nickname", "客服")
                .putExtra("fromPerson", me + "@203.0.113.10").putExtra("to_headimg", "0").putExtra("to_nickname", "客服");
        RoomChatActivity chat = Robolectric.buildActivity(RoomChatActivity.class, service).setup().get();
        ((EditText) chat.findViewById(R.id.chat_msg_et)).setText("hello service");
        // Finger.tap fails unless the send button is shown and has a size, so a button hidden or
        // collapsed in this layout would fail the test.
        Finger.tap(chat.findViewById(R.id.chat_msg_btn_send));
        ListView list = chat.findViewById(R.id.chat_list);
        AppServer.await(() -> ChatActivityTest.shown(list).contains("hello service"));
    }

    @Test
    public void aPictureABurnAfterReadingPictureAndAPlaceGoUpAndReachThePeerById() throws Exception {
        try (AppServer server = new AppServer()) {
            // Every upload is answered with id 55, so each picture message sent in this test must
            // carry "55".
            server.reply("image/upload", "{\"result\":true,\"code\":0,\"data\":{\"id\":55}}");
            File dir = chat.getExternalCacheDir();
            ArrayList<String> picked = new ArrayList<>();
            picked.add(jpeg(dir, "picked.jpg"));

            chat.findViewById(R.id.chat_msg_more_menu_img).performClick();
            // Hands the picture picker's result back to the activity the chat started, with the
            // picked paths under select_result.
            shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", picked));
            assertEquals("55", next("msg_type_image"));

            // The burn-after-reading entry reuses the same picked file and goes through the same
            // upload.
            chat.findViewById(R.id.chat_msg_more_yhjf).performClick();
            shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", picked));
            // The message is looked at without being removed, to check its burn flag "1"; next
            // then consumes it and checks its kind and id.
            AppServer.await(() -> !received.isEmpty());
            assertEquals("1", ((ExtensionMsgBody) received.get(0).getExtension("msg_body", "jabber:client")).getMsg_isburn());
            assertEquals("55", next("msg_type_image"));

            chat.findViewById(R.id.chat_msg_more_menu_location).performClick();
            // The map snapshot's path is uploaded like a picture, and the location message's
            // content is JSON holding that upload id as map, together with the place's name and
            // address.
            shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("bitmapString", jpeg(dir, "map.jpg")).putExtra("addressName", "People's Square")
                            .putExtra("address", "1 Renmin Rd").putExtra("longitudeString", "121.47").putExtra("latitudeString", "31.23"));
            JSONObject place = new JSONObject(next("msg_type_location"));
            assertEquals("55", place.getString("map"));
            assertEquals("People's Square", place.getString("name"));
            assertEquals("1 Renmin Rd", place.getString("address"));
        }
    }

    @Test
    public void twoPicturesPickedAtOnceReachThePeerEachByItsOwnId() throws Exception {
        try (AppServer server = new AppServer()) {
            // Each request gets the next id, starting at 55, so the two uploads receive 55 and 56
            // in the order they reach the server.
            AtomicInteger ids = new AtomicInteger(55);
            server.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":{\"id\":" + ids.getAndIncrement() + "}}");
                }
            });
            File dir = chat.getExternalCacheDir();
            ArrayList<String> picked = new ArrayList<>();
            picked.add(jpeg(dir, "one.jpg"));
            picked.add(jpeg(dir, "two.jpg"));

            chat.findViewById(R.id.chat_msg_more_menu_img).performClick();
            shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", picked));
            // A set, because which picture goes first is not asserted, only that each goes out
            // with its own id.
            Set<String> sent = new HashSet<>();
            sent.add(next("msg_type_image"));
            sent.add(next("msg_type_image"));
            assertEquals(new HashSet<>(Arrays.asList("55", "56")), sent);
        }
    }
}

package com.solnono.veil.moudle.business.chat.chatpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.smack.listener.FriendChatMessageListenerTest;
import com.solnono.veil.global.smack.smackManager.XmppManager;
import com.solnono.veil.moudle.business.chat.mymessage.ExtensionMsgBody;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A chat between two users through the chat server that `.ci/run` starts (prosody, from
 * `bash stubs/server/servers.sh up`): the text typed in the app's chat screen reaches the other
 * user, a plain XMPP client here, and that user's answer shows in the app's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatOverProsodyTest {
    private static final File SERVERS = new File("target/servers");

    /** A chat account on prosody, as the app server makes one for each new user. */
    private static void register(String id) throws Exception {
        Process p = new ProcessBuilder("prosodyctl", "--config", new File(SERVERS, "prosody.cfg.lua").getPath(),
                "register", id, "203.0.113.10", "YOUR_XMPP_PASSWORD").inheritIO().start();
        assertEquals(0, p.waitFor());
    }

    @Test
    public void aTextTypedInTheChatReachesThePeerAndTheAnswerShowsInTheChat() throws Exception {
        assertTrue("Start the chat server first: bash stubs/server/servers.sh up", new File(SERVERS, "prosody.pid").exists());
        System.setProperty("javax.net.ssl.trustStore", new File(SERVERS, "trust.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        int n = 900_000_000 + new Random().nextInt(99_999_000);
        String me = String.valueOf(n), peer = String.valueOf(n + 1);
        register(me);
        register(peer);

        // The peer: a plain client with the app's message extension.
        XMPPTCPConnection other = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(5222).setXmppDomain("203.0.113.10")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required).setResource("phone").build());
        List<Message> received = new CopyOnWriteArrayList<>();
        ChatManager.getInstanceFor(other).addIncomingListener((from, message, chat) -> received.add(message));
        other.connect().login(peer, "YOUR_XMPP_PASSWORD");

        // The app logs in to chat as MainActivity does, and the user types in the chat screen.
        FriendChatMessageListenerTest.logIn(me);
        XmppManager.getInstance().login(me);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivityTest.chatWith(peer, me, 0)).setup().get();
        ((EditText) chat.findViewById(R.id.chat_msg_et)).setText("hello over prosody");
        chat.findViewById(R.id.chat_msg_btn_send).performClick();
        AppServer.await(() -> !received.isEmpty());
        Message sent = received.get(0);
        assertEquals(me + "@203.0.113.10", sent.getFrom().asBareJid().toString());
        assertEquals("msg_type_text", sent.getBody());
        assertEquals("hello over prosody", ((ExtensionMsgBody) sent.getExtension("msg_body", "jabber:client")).getContent());

        Message answer = new Message(JidCreate.entityBareFrom(me + "@203.0.113.10"), Message.Type.chat);
        answer.setBody("msg_type_text");
        ExtensionMsgBody body = new ExtensionMsgBody();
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
        other.disconnect();
    }
}

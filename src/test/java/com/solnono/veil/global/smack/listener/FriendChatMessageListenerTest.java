package com.solnono.veil.global.smack.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import com.solnono.veil.AppServer;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.moudle.business.chat.mymessage.ExtensionMsgBody;
import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean;

import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Receiving chat messages: the listener gets them as the XMPP connection hands them over. Private
 * messages go to the chat history and the conversation list, system senders to their summary row.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendChatMessageListenerTest {
    private static int sequence;

    /**
     * Hands the listener a message from user "from" to user "to" as the connection would: the body
     * names the kind, the msg_body extension carries the content and the sender's name and image.
     */
    public static void receive(FriendChatMessageListener listener, String from, String to, String kind, String content)
            throws Exception {
        receive(listener, from, to, kind, content, "0");
    }

    /** As above; isBurn "1" sends a burn-after-reading picture. */
    public static void receive(FriendChatMessageListener listener, String from, String to, String kind, String content,
            String isBurn) throws Exception {
        Message message = new Message();
        message.setFrom(JidCreate.from(from + "@203.0.113.10/phone"));
        message.setTo(JidCreate.from(to + "@203.0.113.10/phone"));
        message.setType(Message.Type.chat);
        message.setBody(kind);
        ExtensionMsgBody body = new ExtensionMsgBody();
        body.setTimestamp((1700000000 + ++sequence) + ".000");
        body.setFrom_nickname("Amy");
        body.setFrom_headimg("11");
        body.setTo_nickname("Me");
        body.setTo_headimg("12");
        body.setMsg_isburn(isBurn);
        body.setContent(content);
        message.addExtension(body);
        listener.newIncomingMessage(JidCreate.entityBareFrom(from + "@203.0.113.10"), message, null);
    }

    /** The user logged in to chat, with the chat server on this machine. */
    public static void logIn(String userId) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("eim_login_set", Context.MODE_PRIVATE).edit().putString("xmpp_host", "127.0.0.1").commit();
        YJApplication.getInstance().getSp().saveUserId(userId);
    }

    private static int unread(MainAppDatabase db, String chatId) {
        try (Cursor cursor = db.query("SELECT SUM(chat_msg_un_count) FROM t_chat_message WHERE chat_id = ?", new Object[]{chatId})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void aPrivateMessageIsStoredUnreadAndASystemMessageCountsOnItsRow() throws Exception {
        logIn("72");
        MainAppDatabase db = MainAppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Made when the chat login succeeds: it seeds the six system rows of the user.
        FriendChatMessageListener listener = new FriendChatMessageListener();
        AppServer.await(() -> db.getSysMgDao().getAllMsgByUserId("72").size() == SystemMessageBean.MAX_MSG_COUNT);

        receive(listener, "4202", "72", "msg_type_text", "hello");
        AppServer.await(() -> db.getContacts().queryByCharIdandUserId("4202", "72") != null);
        ContactsBean contact = db.getContacts().queryByCharIdandUserId("4202", "72");
        assertEquals("Amy", contact.getNickname());
        assertEquals("11", contact.getHeadImg());
        assertEquals("hello", contact.getMsgContent());
        assertEquals(1, unread(db, "4202"));
        try (Cursor row = db.query("SELECT chat_msg_from_head_img FROM t_chat_message WHERE chat_id = ?", new Object[]{"4202"})) {
            row.moveToFirst();
            assertEquals("11", row.getString(0));
        }
        List<IMMessage> history = SoloMsgManager.getInstance(RuntimeEnvironment.getApplication())
                .getNewMessageListByFrom("4202@203.0.113.10", "72@203.0.113.10", 1, 10);
        assertEquals(1, history.size());
        assertEquals("hello", history.get(0).getContent());
        assertEquals(0, history.get(0).getMsgType());

        // A system sender updates its row instead of starting a conversation.
        receive(listener, "applysys", "72", "msg_type_text", "Amy asks to see your photos");
        AppServer.await(() -> db.getSysMgDao().getSysMessagebyType("applysys", "72").getMsgUnCount() == 1);
        assertEquals("Amy asks to see your photos", db.getSysMgDao().getSysMessagebyType("applysys", "72").getMsgInfo());
        assertNull(db.getContacts().queryByCharIdandUserId("applysys", "72"));

        // A message without the msg_body extension is dropped.
        Message bare = new Message(JidCreate.from("72@203.0.113.10"), "no extension");
        bare.setFrom(JidCreate.from("4202@203.0.113.10/phone"));
        bare.setBody("msg_type_text");
        listener.newIncomingMessage(JidCreate.entityBareFrom("4202@203.0.113.10"), bare, null);
        assertEquals(1, SoloMsgManager.getInstance(RuntimeEnvironment.getApplication()).getChatCountWithSb("4202@203.0.113.10"));
    }
}

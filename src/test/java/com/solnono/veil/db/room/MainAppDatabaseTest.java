/*
 * Checks that chat and system messages round-trip through the Room database's DAOs. Each test gets
 * a fresh in-memory database, built in open and closed in close, so no rows carry over between
 * tests. Values are read back with raw SQL through count rather than through the DAOs, so the
 * assertions check the stored columns directly.
 */
package com.solnono.veil.db.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.Room;

import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;
import com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Chat and system messages kept in the app's Room database, through the hand-written DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainAppDatabaseTest {
    private MainAppDatabase db;

    @Before
    public void open() {
        // Room rejects DAO calls made on the main thread unless this is allowed, and the tests
        // call the DAOs straight from the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MainAppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * No message id is set, so insert assigns one; the test below relies on its three inserts
     * taking ids 1 to 3, making id 3 chat b's row.
     */
    private ChatMessageBean message(String chatId, int unread) {
        ChatMessageBean bean = new ChatMessageBean();
        bean.setChatId(chatId);
        bean.setChatMsgContent("hello " + chatId);
        bean.setChatMsgUnCount(unread);
        bean.setChatMsgTime(System.currentTimeMillis());
        return bean;
    }

    /**
     * Reads the first column of the first row as an int, which suits COUNT and SUM queries; the
     * cursor is closed by try-with-resources.
     */
    private int count(String sql, Object... args) {
        try (Cursor c = db.query(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void chatMessagesAreStoredReadAndDeletedPerChat() {
        ChatMessageDao dao = db.getChatMessageDao();
        long first = dao.insertChatMessage(message("a", 1));
        dao.insertChatMessage(message("a", 1));
        dao.insertChatMessage(message("b", 1));
        assertTrue(first > 0);

        // Only chat a's rows drop to zero unread, so its two rows of 1 now sum to 0 while b keeps
        // its 1.
        dao.setAllMessageReadByChatId("a");
        assertEquals(0, count("SELECT SUM(chat_msg_un_count) FROM t_chat_message WHERE chat_id = ?", "a"));
        assertEquals(1, count("SELECT SUM(chat_msg_un_count) FROM t_chat_message WHERE chat_id = ?", "b"));

        // A bean carrying id 3 replaces the stored row with that id, the third insert for chat b,
        // setting its unread count to 0.
        ChatMessageBean edited = message("b", 0);
        edited.setChat_msg_id(3);
        dao.updateChatMessage(edited);
        assertEquals(0, count("SELECT chat_msg_un_count FROM t_chat_message WHERE chat_msg_id = 3"));

        // Deletes by chat id: both rows of a go, leaving b's single row as the whole table.
        dao.deleteMessage("a");
        assertEquals(0, count("SELECT COUNT(*) FROM t_chat_message WHERE chat_id = ?", "a"));
        assertEquals(1, count("SELECT COUNT(*) FROM t_chat_message"));
    }

    @Test
    public void systemMessagesAreFoundByTypeAndUser() {
        SysMsgDao dao = db.getSysMgDao();
        // Two system rows for user 7, one of type mishisys and one of type dynamicsys.
        dao.insert(new SystemMessageBean("", 0, "mishisys", 0, "7", "0"));
        dao.insert(new SystemMessageBean("", 0, "dynamicsys", 0, "7", "0"));

        // The caller passes the type first, then the user.
        SystemMessageBean bean = dao.getSysMessagebyType("mishisys", "7");
        assertNotNull(bean);
        // The same type for another user is not found, so the lookup matches on both type and
        // user.
        assertNull(dao.getSysMessagebyType("mishisys", "8"));

        bean.setMsgUnCount(3);
        bean.setMsgInfo("news");
        dao.update(bean);
        assertEquals(3, dao.getSysMessagebyType("mishisys", "7").getMsgUnCount());

        // Clears the type's unread count back to 0; the dynamicsys row is untouched, so user 7
        // still has two rows.
        dao.updateCountByType("mishisys");
        assertEquals(0, dao.getSysMessagebyType("mishisys", "7").getMsgUnCount());
        assertEquals(2, dao.getAllMsgByUserId("7").size());

        // msgType is the key: another user's row of the same type replaces it.
        dao.insert(new SystemMessageBean("", 0, "mishisys", 0, "8", "0"));
        assertEquals(1, dao.getAllMsgByUserId("7").size());

        // deleteAll empties the table, so the row that replaced user 7's is gone as well.
        dao.deleteAll();
        assertTrue(dao.getAllMsgByUserId("8").isEmpty());
    }
}

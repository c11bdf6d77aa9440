/*
 * Exercises SoloMsgManager's one-to-one history through its shared instance. Three messages from
 * sender 42 and one from 43 are saved a minute apart, then read back in pages of two, edited by id
 * and deleted per sender, with counts checked before and after.
 */
package com.solnono.veil.global.manager;

import static org.junit.Assert.assertEquals;

import com.solnono.veil.global.gloadbean.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * One-to-one chat history in the per-user SQLite database.
 */
@RunWith(RobolectricTestRunner.class)
public class SoloMsgManagerTest {

    /**
     * The time argument becomes minutes past 10:00, so message 3 is later than message 1 both as
     * text and as a time.
     */
    private IMMessage message(String from, String content, int time) {
        IMMessage msg = new IMMessage();
        msg.setFromSubJid(from);
        msg.setContent(content);
        msg.setTime(String.format("2024-01-01 10:%02d:00", time));
        msg.setMessageType("msg_type_text");
        return msg;
    }

    @Test
    public void historyIsPagedNewestFirstAndDeletedPerSender() {
        SoloMsgManager manager = SoloMsgManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 3; i++) {
            manager.saveIMMessage(message("42", "m" + i, i));
        }
        manager.saveIMMessage(message("43", "other", 9));

        assertEquals(3, manager.getChatCountWithSb("42"));
        // Newest first: page 1 of size 2 holds m3 then m2, and page 2 holds the one left, m1.
        List<IMMessage> page1 = manager.getMessageListByFrom("42", 1, 2);
        assertEquals(2, page1.size());
        assertEquals("m3", page1.get(0).getContent());
        List<IMMessage> page2 = manager.getMessageListByFrom("42", 2, 2);
        assertEquals(1, page2.size());
        assertEquals("m1", page2.get(0).getContent());

        IMMessage edited = page2.get(0);
        edited.setContent("m1 edited");
        manager.upDataIMMessageById(edited);
        assertEquals("m1 edited", manager.getMessageListByFrom("42", 2, 2).get(0).getContent());

        // Deleting 42's history returns the rows removed, 3, and leaves 43's single message in
        // place.
        assertEquals(3, manager.delChatHisWithSb("42"));
        assertEquals(0, manager.getChatCountWithSb("42"));
        assertEquals(1, manager.getChatCountWithSb("43"));
    }
}

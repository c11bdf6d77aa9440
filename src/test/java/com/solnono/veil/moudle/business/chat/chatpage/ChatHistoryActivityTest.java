/*
 * Saves twelve text messages between user 77 and peer 4209, opens the history screen through the
 * chat's history button, and checks paging, export and deletion in one pass. The pages are built
 * from the newest messages: page 1 holds the ten newest, m2 to m11, and page 2 holds m0 and m1.
 * The export covers all twelve messages in a file whose path is given in the toast. A delete that
 * is confirmed in the dialog empties both the store and the list.
 */
package com.solnono.veil.moudle.business.chat.chatpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solnono.veil.R;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.global.smack.listener.FriendChatMessageListenerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The chat history of one conversation: ten messages a page, oldest first within the page,
 * exported as text and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryActivityTest {

    /**
     * Builds the adapter's view for the given row with no view to reuse, then reads one TextView
     * from it, so the check does not depend on which rows the ListView has laid out.
     */
    private static String row(ChatHistoryActivity history, int index, int id) {
        ListView list = history.findViewById(R.id.listViewHistory);
        return ((TextView) list.getAdapter().getView(index, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void theHistoryIsPagedExportedAndDeleted() throws Exception {
        // User 77 is also the from_person of every saved message and the user passed to chatWith
        // below, so the history that opens is this conversation.
        FriendChatMessageListenerTest.logIn("77");
        SoloMsgManager manager = SoloMsgManager.getInstance(RuntimeEnvironment.getApplication());
        // Twelve messages is two more than one page of ten, so a second page holds the remaining
        // two.
        for (int i = 0; i < 12; i++) {
            IMMessage message = new IMMessage();
            message.setFromSubJid("4209@203.0.113.10");
            message.setFrom_person("77@203.0.113.10");
            message.setMessageType("msg_type_text");
            message.setContent("m" + i);
            // Minute i gives each message its own ascending time, so m0 is the oldest and m11 the
            // newest; every ordering assertion below depends on this.
            message.setTime(String.format("2024-01-01 10:%02d:00", i));
            // Received messages (0) carry the peer's name; 1 is one of mine.
            message.setMsgType(i % 2);
            message.setTo_nickname("Amy");
            manager.saveIMMessage(message);
        }
        // As the chat's history button starts it.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivityTest.chatWith("4209", "77", 0)).setup().get();
        chat.findViewById(R.id.buttonChatHistory).performClick();
        // The intent the chat screen started carries the conversation, and the history screen is
        // built from it unchanged.
        Intent open = shadowOf(chat).getNextStartedActivity();
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, open).setup().get();

        ListView list = history.findViewById(R.id.listViewHistory);
        // Row 0 is m2 because page 1 is the newest ten shown oldest first; m2 has i even, so
        // msgType is 0 and it shows the peer's name.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("m2", row(history, 0, R.id.tvMsgItem));
        assertEquals("Amy", row(history, 0, R.id.tvHistoryName));
        assertEquals("我", row(history, 1, R.id.tvHistoryName));
        // Twelve messages at ten a page round up to two pages, so the total reads "/2".
        assertEquals("1", ((TextView) history.findViewById(R.id.editTextPage)).getText().toString());
        assertEquals("/2", ((TextView) history.findViewById(R.id.textViewPage)).getText().toString());
        // The right arrow moves to page 2, which holds only the two oldest messages.
        history.findViewById(R.id.imageViewRight).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("m0", row(history, 0, R.id.tvMsgItem));

        // The toast text is the prefix followed by the file path, which the next line cuts off to
        // read the file.
        history.findViewById(R.id.buttonExport).performClick();
        String where = ShadowToast.getTextOfLatestToast();
        assertTrue(where, where.startsWith("已导出到 "));
        List<String> lines = Files.readAllLines(new File(where.substring("已导出到 ".length())).toPath(), StandardCharsets.UTF_8);
        assertEquals(12, lines.size());
        // Lines run oldest first across both pages and end with the sender, a full-width colon and
        // the content.
        assertTrue(lines.get(0), lines.get(0).endsWith(" Amy：m0"));
        assertTrue(lines.get(11), lines.get(11).endsWith(" 我：m11"));

        history.findViewById(R.id.buttonDelete).performClick();
        // Idling lets the confirmation dialog show before it is looked up; the second idle lets
        // the deletion and the list refresh finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, manager.getChatCountWithSb("4209@203.0.113.10"));
        assertEquals(0, list.getAdapter().getCount());
        // With no messages left the total still reads "/1", not "/0".
        assertEquals("/1", ((TextView) history.findViewById(R.id.textViewPage)).getText().toString());
    }
}

/*
 * Builds MainActivity on its messages tab and checks the conversation rows and system-message rows
 * against data seeded in Room, along with the unread badges in the tab titles. The first test
 * inserts one contact with one unread message and marks one system type with two unread, then
 * checks rows, badges and the clearing of that count when the row is opened. The second test
 * starts from an empty Room, lets the list be filled from a server reply, and after a new incoming
 * message reads the upload requests until one contains both conversations. Rows are found through
 * the shared title view id of both lists.
 */
package com.solnono.veil.moudle.business.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.smack.listener.FriendChatMessageListener;
import com.solnono.veil.global.smack.listener.FriendChatMessageListenerTest;
import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;
import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean;
import com.solnono.veil.moudle.business.message.systemmessage.function.SystemMessageChildActivity;
import com.solnono.veil.moudle.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The messages tab: the private conversations from Room with their unread counts, and the system
 * message rows; the tab titles carry the unread totals.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads the badge from the tab's custom view, so it only works on tabs built with a custom
     * view that holds tv_tab_red.
     */
    static TextView red(TabLayout tabs, int position) {
        return tabs.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_red);
    }

    /** The row of the list showing this title, scrolled into view. */
    public static View row(RecyclerView list, String title) {
        // RecyclerView binds only the rows on screen, so each position is scrolled to and waited
        // for before its holder is read. Every row is assumed to have a tv_sys_msg_title view, and
        // an AssertionError is thrown when no row shows the title.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int position = i;
            AppServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(text(row, R.id.tv_sys_msg_title))) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void theTabListsConversationsAndSystemMessagesWithTheirUnreadCounts() throws Exception {
        // The seeded rows use user id 71, the same id passed to logIn, and the final DAO lookup is
        // made for that id too.
        FriendChatMessageListenerTest.logIn("71");
        MainAppDatabase db = MainAppDatabase.getInstance(RuntimeEnvironment.getApplication());
        ContactsBean contact = new ContactsBean();
        contact.setUid("4201");
        contact.setMyUserid("71");
        contact.setNickname("Amy");
        contact.setMsgType("msg_type_text");
        contact.setMsgContent("hi there");
        contact.setUpdateTime(System.currentTimeMillis());
        db.getContacts().insertContacts(contact);
        ChatMessageBean unread = new ChatMessageBean();
        unread.setChatId("4201");
        unread.setChatMsgUnCount(1);
        // One unread message for chat 4201 shows as 1 on Amy's row and as 1 on the first tab's
        // badge.
        db.getChatMessageDao().insertChatMessage(unread);
        // Every system type from getData is stored, but only applysys gets text and an unread
        // count of 2, which gives the second tab's badge 2.
        for (SystemMessageBean bean : SystemMessageBean.getData()) {
            if ("applysys".equals(bean.getMsgType())) {
                bean.setMsgInfo("Amy asks to see your photos");
                bean.setMsgUnCount(2);
            }
            db.getSysMgDao().insert(bean);
        }

        try (AppServer server = new AppServer()) {
            // The activity is built with the position extra 2 so that the messages tab is showing.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 2)).setup().get();
            TabLayout tabs = main.findViewById(R.id.tabLayout);
            RecyclerView contacts = main.findViewById(R.id.rvRecycleView);
            // The wait also requires the title view because the first child may not yet be a bound
            // conversation row.
            AppServer.await(() -> contacts.getChildCount() > 0 && contacts.getChildAt(0).findViewById(R.id.tv_sys_msg_title) != null);
            View amy = contacts.getChildAt(0);
            assertEquals("Amy", text(amy, R.id.tv_sys_msg_title));
            assertEquals("hi there", text(amy, R.id.tv_sys_msg_info));
            assertEquals("1", text(amy, R.id.tv_sys_msg_count));
            assertEquals(View.VISIBLE, red(tabs, 0).getVisibility());
            assertEquals("1", red(tabs, 0).getText().toString());
            assertEquals("2", red(tabs, 1).getText().toString());

            tabs.getTabAt(1).select();
            RecyclerView system = main.findViewById(R.id.rv_sys_view);
            AppServer.await(() -> system.getChildCount() > 0);
            assertEquals(SystemMessageBean.MAX_MSG_COUNT, system.getAdapter().getItemCount());
            View apply = row(system, "查看申请");
            assertEquals("Amy asks to see your photos", text(apply, R.id.tv_sys_msg_info));
            assertEquals("2", text(apply, R.id.tv_sys_msg_count));

            // Opening the type clears its unread count.
            apply.performClick();
            Intent child = shadowOf(main).getNextStartedActivity();
            assertEquals(SystemMessageChildActivity.class.getName(), child.getComponent().getClassName());
            assertEquals("applysys", child.getStringExtra("sysType"));
            // Opening applysys clears its count, so the second tab's badge is hidden, and the
            // stored count for user 71 drops to 0.
            AppServer.await(() -> red(tabs, 1).getVisibility() != View.VISIBLE);
            assertEquals(0, db.getSysMgDao().getSysMessagebyType("applysys", "71").getMsgUnCount());
        }
    }

    @Test
    public void theConversationListIsRestoredFromTheServerAndBackedUpWhenItGrows() throws Exception {
        FriendChatMessageListenerTest.logIn("74");
        try (AppServer server = new AppServer()) {
            // No conversations are seeded in Room here, so the only way Zoe (uid 4301) can appear
            // is through this server reply.
            server.reply("chat/processing/get", "{\"result\":true,\"code\":0,\"data\":[{\"uid\":\"4301\",\"nickname\":\"Zoe\","
                    + "\"headImg\":\"0\",\"theTopTime\":0,\"updateTime\":\"2026-12-01 10:00:00\"}]}");
            server.reply("chat/processing/upload", "{\"result\":true,\"code\":0,\"data\":true}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 2)).setup().get();
            RecyclerView contacts = main.findViewById(R.id.rvRecycleView);
            AppServer.await(() -> contacts.getChildCount() > 0 && contacts.getChildAt(0).findViewById(R.id.tv_sys_msg_title) != null);
            assertEquals("Zoe", text(contacts.getChildAt(0), R.id.tv_sys_msg_title));

            // An incoming text from 4302 to user 74 adds a second conversation, making the adapter
            // count 2.
            FriendChatMessageListenerTest.receive(new FriendChatMessageListener(), "4302", "74", "msg_type_text", "hello");
            AppServer.await(() -> contacts.getAdapter().getItemCount() == 2);
            // each change of the list is backed up; the last holds both conversations
            String backup = "";
            // Each call to take reads the next recorded upload. Earlier ones may hold only 4301,
            // so the loop reads uploads until one contains 4302, and that one must also contain
            // 4301. The payload travels URL-encoded in the request line, hence the decoding.
            while (!backup.contains("\"uid\":\"4302\"")) {
                backup = java.net.URLDecoder.decode(server.take("chat/processing/upload").getRequestLine(), "UTF-8");
            }
            assertTrue(backup, backup.contains("\"uid\":\"4301\""));
        }
    }
}

/*
 * Logs in user 81 with the chat listener test's helpers and marks the app as backgrounded with
 * chat notifications turned on. It then delivers a text message from user 4213. The test waits for
 * the notification, checks its title and text, and fires its content intent. Finally it builds
 * MainActivity from the started intent and checks that only the messages tab was created.
 */
package com.solnono.veil.tools.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.solnono.veil.AppServer;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.smack.listener.FriendChatMessageListener;
import com.solnono.veil.global.smack.listener.FriendChatMessageListenerTest;
import com.solnono.veil.moudle.business.message.MessageFragment;
import com.solnono.veil.moudle.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A chat message that arrives posts a notification; tapping it opens the main screen on the
 * messages tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {

    @Test
    public void tappingTheMessageNotificationOpensTheMessagesTab() throws Exception {
        FriendChatMessageListenerTest.logIn("81");
        // The app is in the background and the user's chat notifications are on.
        YJApplication.isBackground = true;
        // Turns on the chatOn flag in the user's saved basic data. Together with the background
        // flag above, it sets the state in which a notification is expected.
        YJApplication.getInstance().getSp().saveUserBasicData("{\"chatOn\":1}");
        FriendChatMessageListenerTest.receive(new FriendChatMessageListener(), "4213", "81", "msg_type_text", "hello");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted asynchronously, so the test polls until the manager holds at
        // least one.
        AppServer.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Amy", shadowOf(notification).getContentTitle().toString());
        assertEquals("hello", shadowOf(notification).getContentText().toString());

        notification.contentIntent.send();
        // Sending the PendingIntent only queues the start, so the main looper is drained before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Position 2 is the messages tab, the same index that MainActivityTest checks.
        assertEquals(2, open.getIntExtra("position", 0));
        // The start comes from a notification rather than an activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        try (AppServer server = new AppServer()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
            List<Fragment> shown = main.getSupportFragmentManager().getFragments();
            // Exactly one fragment exists, so opening on position 2 creates only the messages tab
            // and none of the others.
            assertEquals(1, shown.size());
            assertTrue(shown.get(0) instanceof MessageFragment);
        }
    }
}

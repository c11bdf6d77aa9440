package com.solnono.veil.moudle.business.message.privatemessage.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.smack.listener.FriendChatMessageListenerTest;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivity;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The chat's camera: with no camera here it captures nothing, and closing it sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void closingTheCameraReturnsNothingAndTheChatSendsNothing() throws Exception {
        FriendChatMessageListenerTest.logIn("79");
        try (AppServer server = new AppServer()) {
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivityTest.chatWith("4211", "79", 0)).setup().get();
            chat.findViewById(R.id.chat_msg_more_menu_camera).performClick();
            ShadowActivity.IntentForResult open = shadowOf(chat).getNextStartedActivityForResult();
            assertEquals(CameraActivity.class.getName(), open.intent.getComponent().getClassName());

            CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open.intent).setup().get();
            ViewGroup cameraView = camera.findViewById(R.id.jcameraview);
            // The close control of the camera view.
            cameraView.getChildAt(cameraView.getChildCount() - 1).performClick();
            assertTrue(camera.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());

            shadowOf(chat).receiveResult(open.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            assertFalse(chat.isFinishing());
            assertEquals(0, server.server.getRequestCount());
        }
    }
}

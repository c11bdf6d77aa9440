/*
 * Opens the camera from a chat's more menu and feeds the camera's result back into the chat, as
 * the system would for an activity started for a result. Closing the camera must give
 * RESULT_CANCELED and make the chat send no request at all. A tap on the capture control and then
 * a long press each give RESULT_OK, and each result must lead to a chat image upload with type 4;
 * a movie upload must follow as well.
 */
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The chat's camera: closing it sends nothing; a picture or a video it takes goes up for the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void closingTheCameraReturnsNothingAndTheChatSendsNothing() throws Exception {
        FriendChatMessageListenerTest.logIn("79");
        try (AppServer server = new AppServer()) {
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivityTest.chatWith("4211", "79", 0)).setup().get();
            chat.findViewById(R.id.chat_msg_more_menu_camera).performClick();
            // The camera is started for a result; the recorded intent is later needed to deliver
            // that result back through receiveResult.
            ShadowActivity.IntentForResult open = shadowOf(chat).getNextStartedActivityForResult();
            assertEquals(CameraActivity.class.getName(), open.intent.getComponent().getClassName());

            CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open.intent).setup().get();
            ViewGroup cameraView = camera.findViewById(R.id.jcameraview);
            // The close control of the camera view.
            cameraView.getChildAt(cameraView.getChildCount() - 1).performClick();
            assertTrue(camera.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());

            // The camera's cancelled result is handed to the chat, which must stay open and make
            // zero requests.
            shadowOf(chat).receiveResult(open.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            assertFalse(chat.isFinishing());
            assertEquals(0, server.server.getRequestCount());
        }
    }

    @Test
    public void aPictureOrAVideoFromTheCameraIsUploadedForTheChat() throws Exception {
        FriendChatMessageListenerTest.logIn("80");
        try (AppServer server = new AppServer()) {
            // The image upload answers id 56 and the movie upload answers id 57.
            server.reply("image/upload", "{\"result\":true,\"code\":0,\"data\":{\"id\":56}}");
            server.reply("image/uploadMovie", "{\"result\":true,\"code\":0,\"data\":{\"id\":57}}");
            // the host's player knows the uploaded video's length
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/appServer/app/common/image/get?id=57"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivityTest.chatWith("4212", "80", 0)).setup().get();
            // Both captures run in one chat: a picture first, then a video.
            for (boolean video : new boolean[]{false, true}) {
                chat.findViewById(R.id.chat_msg_more_menu_camera).performClick();
                ShadowActivity.IntentForResult open = shadowOf(chat).getNextStartedActivityForResult();
                CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open.intent).setup().get();
                ViewGroup cameraView = camera.findViewById(R.id.jcameraview);
                // The capture control: a tap takes a picture, a long press records a video.
                if (video) {
                    cameraView.getChildAt(0).performLongClick();
                } else {
                    cameraView.getChildAt(0).performClick();
                }
                assertTrue(camera.isFinishing());
                assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
                // The request count is taken before the result is delivered, so the wait below
                // ends only when the result produces a new request.
                int sent = server.server.getRequestCount();
                shadowOf(chat).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
                AppServer.await(() -> server.server.getRequestCount() > sent);
                // The picture, or the video's cover, goes up as a chat image (type 4).
                assertTrue(server.take("image/upload").getBody().readUtf8().contains("name=\"type\"\r\nContent-Length: 1\r\n\r\n4"));
            }
            // More than two requests means the two image uploads plus at least one other, which
            // must be the movie upload read next.
            AppServer.await(() -> server.server.getRequestCount() > 2);
            assertTrue(server.take("image/uploadMovie").getBodySize() > 0);
        }
    }
}

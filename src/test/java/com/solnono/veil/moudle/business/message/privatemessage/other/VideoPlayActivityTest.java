/*
 * Checks that a received video message plays from the chat. The message is fed to a
 * FriendChatMessageListener, the test waits for a visible video row, and the row's click must
 * start VideoPlayActivity with play and cover URLs for ids 77 and 78. The player is then built
 * from that intent, the surface callbacks are fired by hand, and the cover must hide. Every
 * request line recorded during the test is then checked for the host address.
 */
package com.solnono.veil.moudle.business.message.privatemessage.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.smack.listener.FriendChatMessageListener;
import com.solnono.veil.global.smack.listener.FriendChatMessageListenerTest;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivity;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Playing a video message: tapping it in the chat opens the player on the message's video, which
 * hides the cover once it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void aVideoMessagePlaysFromTheChat() throws Exception {
        FriendChatMessageListenerTest.logIn("80");
        FriendChatMessageListener listener = new FriendChatMessageListener();
        List<String> requested = new ArrayList<>();
        try (AppServer server = new AppServer()) {
            // Every request gets the same empty success body, and its request line is recorded
            // under a lock because the server calls dispatch on its own threads while the test
            // thread reads the list.
            server.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    synchronized (requested) {
                        requested.add(request.getRequestLine());
                    }
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":\"\"}");
                }
            });
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivityTest.chatWith("4212", "80", 0)).setup().get();
            // The video message carries video id 77 and cover id 78, which must come back as the
            // player's playurl and coverurl.
            FriendChatMessageListenerTest.receive(listener, "4212", "80", "msg_type_video",
                    "{\"video\":\"77\",\"cover\":\"78\",\"duration\":\"00:05\"}");
            ListView list = chat.findViewById(R.id.chat_list);
            View[] video = new View[1];
            // The wait scans every list row for a visible video view and keeps it in the
            // one-element array, since a lambda cannot assign a local.
            AppServer.await(() -> {
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i).findViewById(R.id.rl_video_img);
                    if (row != null && row.getVisibility() == View.VISIBLE) {
                        video[0] = row;
                    }
                }
                return video[0] != null;
            });
            video[0].performClick();
            Intent play = shadowOf(chat).getNextStartedActivity();
            assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
            String url = play.getStringExtra("playurl");
            assertTrue(url, url.endsWith("/app/common/image/get?id=77"));
            assertTrue(play.getStringExtra("coverurl").endsWith("/app/common/image/get?id=78"));

            // The stand-in player knows the video: 5 s, ready at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chat, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(5000, 0));
            VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
            SurfaceView surface = player.findViewById(R.id.videoview);
            // Robolectric creates no real surface, so each registered callback's surfaceCreated is
            // called by hand to let playback start.
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(surface.getHolder());
            }
            AppServer.await(() -> player.findViewById(R.id.img_cover).getVisibility() == View.GONE);
            // None of the request lines recorded during the test may contain the host address
            // checked here.
            for (String line : requested) {
                assertTrue(line, !line.contains("203.0.113.10"));
            }
        }
    }
}

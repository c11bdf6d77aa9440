/*
 * Drives the activity-publishing form from start to finish. publishAs logs in, stores a profile
 * JSON under FLAG_USER_BASIC_DATA, stubs the parameter and post endpoints, opens the form, picks
 * the wanted partner, today's date and a place, then presses publish. The profile's sex, vip and
 * certification fields decide whether the post goes straight out or a pay prompt appears. The
 * tests check the posted query and both choices the prompt offers. publishAs reads the server from
 * a field, so each test assigns it before calling.
 */
package com.solnono.veil.moudle.business.find.function.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.moudle.business.find.FeedServer;
import com.solnono.veil.moudle.business.mine.function.MemberActivity;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.view.dialog.PayDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Publishing an activity: who it is wanted with, the day and the place are chosen, then it is
 * posted; free for a VIP man or a verified woman, others pay first.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseActiveTest {
    /**
     * Null until a test assigns the server it opened; publishAs calls on(...) on it without a
     * check.
     */
    private FeedServer server;

    /**
     * Runs before and after every test.
     */
    @Before
    @After
    public void forgetTaps() throws Exception {
        FeedServer.forgetLastTap();
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * given text, or null if none matches. It finds the date picker's confirm button by its label.
     */
    private static View withText(View view, CharSequence text) {
        // contentEquals compares characters, so a styled CharSequence in the TextView still
        // matches plain text.
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user's saved profile, the screen as the publish menu opens it, the form filled in and sent. */
    private ReleaseActiveActivity publishAs(String user) {
        // User id 7 stays the same; what varies between tests is the saved profile that follows.
        FeedServer.login("7", "0");
        MmkvUtils.getInstance().saveString("FLAG_USER_BASIC_DATA", user);
        // The stubbed parameters give two wanted-partner options, Men (1) and Women (2), plus the
        // warning text the form displays.
        server.on("param/find", "{\"id\":1,\"money\":10,\"limit\":5,\"isLimit\":1,\"activeWarn\":\"Be on time\","
                        + "\"expectType\":[{\"expectTypeId\":1,\"expectTypeName\":\"Men\"},{\"expectTypeId\":2,\"expectTypeName\":\"Women\"}]}")
                .on("dynamic/postNews", "{\"isTip\":0}");
        ReleaseActiveActivity release = Robolectric.buildActivity(ReleaseActiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReleaseActiveActivity.class)
                        .putExtra("title", "Food").putExtra("typeId", 1)).setup().get();
        // The warning text appearing shows the parameters were handled, so the options exist
        // before their dialog is opened.
        AppServer.await(() -> "Be on time".contentEquals(((TextView) release.findViewById(R.id.tv_js_content)).getText()));

        FeedServer.tap(release.findViewById(R.id.tv_duixiang));
        AlertDialog wanted = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView options = wanted.findViewById(R.id.src_find_dialog);
        // Idling lets the RecyclerView lay out its rows before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the second expectType, Women, which later shows up as objectType=Women in the
        // posted query.
        options.getChildAt(1).performClick();
        wanted.findViewById(R.id.ry_sure).performClick();

        // The picker opens on today; confirming takes it.
        FeedServer.tap(release.findViewById(R.id.tv_shijian));
        // The OK button is found by the platform's own label text, since the picker is not one of
        // the app's views.
        withText(release.getWindow().getDecorView(), release.getString(android.R.string.ok)).performClick();

        FeedServer.tap(release.findViewById(R.id.tv_didian));
        Intent map = shadowOf(release).getNextStartedActivityForResult().intent;
        // The map screen's reply is fed back by hand; addressName and address end up joined by
        // three spaces, for example "Park" and "1 Lake Road" become Park%20%20%201%20Lake%20Road.
        shadowOf(release).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("addressName", "Park")
                .putExtra("address", "1 Lake Road").putExtra("longitudeString", "121.4").putExtra("latitudeString", "31.2"));

        FeedServer.tap(release.findViewById(R.id.ry_publish));
        // Gives delayed work after the publish tap 100 ms to run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return release;
    }

    @Test
    public void aVerifiedWomanPublishesAnActivity() throws Exception {
        try (FeedServer server = new FeedServer()) {
            this.server = server;
            ReleaseActiveActivity release = publishAs("{\"id\":7,\"sex\":1,\"vip\":0,\"certification\":1}");

            // dynamicTypeId=1 comes from the typeId extra, images is an empty JSON array, and
            // activeDay is today in yyyy-MM-dd. The trailing space ends the match at the end of
            // the query, so no parameter follows address.
            assertTrue(server.request("dynamic/postNews").contains("?dynamicTypeId=1&images=%5B%5D&longitude=121.4&latitude=31.2&activeDay="
                    + DateUtil.getDateTime("yyyy-MM-dd") + "&objectType=Women&isComment=0&isLike=0&isHomosexual=0&type=1&address=Park%20%20%201%20Lake%20Road "));
            // A response with isTip 0 lets the form close after posting.
            AppServer.await(release::isFinishing);
        }
    }

    @Test
    public void onlyAVipManOrAVerifiedWomanPublishesWithoutPaying() throws Exception {
        try (FeedServer server = new FeedServer()) {
            this.server = server;
            publishAs("{\"id\":7,\"sex\":0,\"vip\":1,\"certification\":0}");
            // The VIP man's post goes out with no prompt.
            server.request("dynamic/postNews");

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps within 0.5 s are ignored
            // A certified man who is not a VIP gets the pay prompt instead of a post.
            ReleaseActiveActivity release = publishAs("{\"id\":7,\"sex\":0,\"vip\":0,\"certification\":1}");
            DialogFragment tips = (DialogFragment) release.getSupportFragmentManager().findFragmentByTag("PayChatTipsDialog");
            assertNotNull(tips);
            // The prompt offers membership, or paying the reduced price.
            tips.getView().findViewById(R.id.tvTipsPrivileges).performClick();
            // The privileges choice starts the membership screen.
            assertEquals(MemberActivity.class.getName(), shadowOf(release).getNextStartedActivity().getComponent().getClassName());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps within 0.5 s are ignored
            release.findViewById(R.id.ry_publish).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            tips = (DialogFragment) release.getSupportFragmentManager().findFragmentByTag("PayChatTipsDialog");
            // A fresh publish press brings the prompt back; its money choice is taken this time.
            tips.getView().findViewById(R.id.tvTipsMonery).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Paying opens a PayDialogFragment under the tag x2 and asks the server to convert
            // mCoin=5.
            assertTrue(release.getSupportFragmentManager().findFragmentByTag("x2") instanceof PayDialogFragment);
            assertTrue(server.request("app/pay/convertRMB").contains("mCoin=5"));
            // The single post is the VIP man's; choosing to pay has not posted anything yet.
            assertEquals(1, server.count("dynamic/postNews"));
        }
    }
}

/*
 * Fills in and sends a date invitation to user 5 against scripted server replies and a geocoder
 * that always answers with the same two places. fillIn picks the second place on the map screen
 * and confirms a time, and sendWithReward picks a row of the reward dialog. The two tests differ
 * only in the wallet reply. With 60 in governable, the reward of 50 goes through: the photo is
 * uploaded and the invite request carries the place, the photo id, the money and the time. With
 * 30, the pay-fail dialog opens and no invite is sent.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.view.dialog.PayFailFragmentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Inviting a user to a date: a place picked on the map, a time, a photo and a reward the wallet
 * can pay, then the invitation and its success dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class InvitationTest {
    /**
     * JUnit builds a new test instance for each test, so each test starts from these replies; a
     * later on() call replaces the reply for that endpoint.
     */
    private final Replies replies = new Replies()
            .on("home/detail/payList", "{\"result\":true,\"code\":0,\"data\":[{\"money\":10},{\"money\":50}]}")
            .on("perCenter/wallet/showMyWallet", "{\"result\":true,\"code\":0,\"data\":{\"amount\":100,\"governable\":60}}")
            .on("common/image/upload", "{\"result\":true,\"code\":0,\"data\":{\"id\":\"77\"}}");

    /**
     * Runs before each test: resets the tap clock, saves a login and gives the location manager a
     * last known fix near Shanghai.
     */
    @Before
    public void loggedInNearPeoplesSquare() throws Exception {
        // Taps within 500 ms of the last one are ignored, and the clock starts again with each test.
        Field lastTap = Util.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // The field is static, so the object argument is null.
        lastTap.setLong(null, -1);
        Context app = RuntimeEnvironment.getApplication();
        YJApplication.getInstance().getSp().saveUserToken("tk");
        YJApplication.getInstance().getSp().saveUserId("7");
        // Without the permission, the map screen cannot read the last known location set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /**
     * Runs the main looper's pending tasks, such as posted dialog and fragment work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the given text, or
     * null if there is none.
     */
    private static View withText(View view, CharSequence text) {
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

    /** Opens the form and picks the museum on the map and a time. */
    private InvitationActivity fillIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class).putExtra("userId", "5");
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class, intent).setup().get();

        // Tapping the place field starts the map screen, which is built here from the intent it
        // started.
        Finger.tap(invitation.findViewById(R.id.tv_didian));
        Intent mapIntent = shadowOf(invitation).getNextStartedActivity();
        MapAddressActivity map = Robolectric.buildActivity(MapAddressActivity.class, mapIntent).setup().get();
        ListView places = map.findViewById(R.id.lv_searchAddress);
        // The geocoder shadow gives two places for any point, so the list is ready when it holds
        // two rows.
        AppServer.await(() -> places.getAdapter() != null && places.getAdapter().getCount() == 2);
        // getView builds a new row for position 1, the Museum, and clicks that row view itself.
        places.getAdapter().getView(1, null, places).performClick();
        Finger.tap(map.findViewById(R.id.btn_title_right));
        AppServer.await(map::isFinishing);
        // Hands the map's result back to the form with the intent that started it, as
        // onActivityResult would get it.
        shadowOf(invitation).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());

        Finger.tap(invitation.findViewById(R.id.tv_shijian));
        idle();
        // Confirms the time with the button whose text is the platform OK string, found in the
        // activity's content view.
        withText(invitation.findViewById(android.R.id.content), invitation.getString(android.R.string.ok)).performClick();
        return invitation;
    }

    /** Taps send and picks the reward of the given row. */
    private static void sendWithReward(InvitationActivity invitation, int row) {
        Finger.tap(invitation.findViewById(R.id.tv_send_data));
        idle();
        // The reward dialog is found by its fragment tag once the looper has run the commit.
        View reward = ((DialogFragment) invitation.getSupportFragmentManager().findFragmentByTag("GiveRewardDialog")).getView();
        ListView amounts = reward.findViewById(R.id.mListView);
        // Waits until the amounts list has an adapter, and so its rows, before a row is picked.
        AppServer.await(() -> amounts.getAdapter() != null);
        amounts.performItemClick(null, row, row);
        Finger.tap(reward.findViewById(R.id.tv_monery_send));
    }

    @Test
    public void anInvitationWithPlaceTimePhotoAndRewardIsSent() throws Exception {
        // A 40 by 40 JPEG in the cache directory stands as the photo returned by the picker.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(replies);
            InvitationActivity invitation = fillIn();
            // The place text joins the place's name and address line with three spaces.
            assertEquals("Museum   201 Renmin Rd", ((TextView) invitation.findViewById(R.id.tv_didian)).getText().toString());
            String time = ((TextView) invitation.findViewById(R.id.tv_shijian)).getText().toString();
            // The time must look like "yyyy-MM-dd HH:mm"; the test keeps it to check the invite
            // request.
            assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
            // A photo from the picker, behind the add tile.
            RecyclerView photos = invitation.findViewById(R.id.mRecycleView);
            // Position 0 is the add tile, which starts the picker; the result carries the photo
            // path under "select_result".
            photos.findViewHolderForAdapterPosition(0).itemView.performClick();
            ArrayList<String> picked = new ArrayList<>();
            picked.add(photo.getAbsolutePath());
            shadowOf(invitation).receiveResult(shadowOf(invitation).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", picked));
            // Row 1 is the reward of 50.
            sendWithReward(invitation, 1);

            AppServer.await(() -> invitation.getSupportFragmentManager().findFragmentByTag("InviteSuccessDialog") != null);
            String invite = replies.find("home/detail/invite");
            // The body is form-encoded: the images list [77] holds the uploaded photo's id, and
            // spaces and colons in the address and time appear as %20 and %3A.
            assertTrue(invite, invite.contains("id=5&longitude=121.4755&latitude=31.2284&images=%5B77%5D&money=50"
                    + "&address=Museum%20%20%20201%20Renmin%20Rd&inviteTime=" + time.replace(" ", "%20").replace(":", "%3A")));
            assertTrue(replies.find("common/image/upload").contains("type=1"));
            idle();
            // Closing the success dialog also finishes the invitation screen.
            Finger.tap(((DialogFragment) invitation.getSupportFragmentManager().findFragmentByTag("InviteSuccessDialog"))
                    .getView().findViewById(R.id.fly_close_root));
            assertTrue(invitation.isFinishing());
        }
    }

    @Test
    public void aRewardAboveTheWalletBalanceSendsNoInvitation() throws Exception {
        // Only the governable value differs between the two tests, 60 and 30, so it is the value
        // the reward of 50 must not exceed.
        replies.on("perCenter/wallet/showMyWallet", "{\"result\":true,\"code\":0,\"data\":{\"amount\":100,\"governable\":30}}");
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(replies);
            InvitationActivity invitation = fillIn();
            sendWithReward(invitation, 1);
            AppServer.await(() -> invitation.getSupportFragmentManager().findFragmentByTag(PayFailFragmentDialog.class.getSimpleName()) != null);
            assertNotNull(replies.find("perCenter/wallet/showMyWallet"));
            // The wallet was asked, but no invite request followed.
            assertNull(replies.find("home/detail/invite"));
        }
    }
}

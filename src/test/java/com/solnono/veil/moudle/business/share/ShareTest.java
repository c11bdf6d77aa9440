/*
 * Runs the share row of the mine tab against a MineServer whose campaign reply is set by the
 * campaign argument: 1 leads to ShareActivitiActivity, 0 keeps the tab and shows its own share
 * sheet. mineTab registers the tab's replies and opens it. shareRow taps the row and waits for a
 * new campaign request before reading the started intent, and shareSheet looks up the shown dialog
 * holding the ry_wx button.
 */
package com.solnono.veil.moudle.business.share;

import static com.solnono.veil.moudle.business.mine.MineServer.layout;
import static com.solnono.veil.moudle.business.mine.MineServer.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.moudle.business.mine.MineServer;
import com.solnono.veil.moudle.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing and inviting from the "mine" tab. With a campaign on, its page lists the invite rewards
 * and my invite earnings; sharing needs a share client, which this device has none of.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * isStart takes the campaign argument; the 80 for women and the dates 06-01 and 06-30 are what
     * the campaign page shows, the dates joined by a hyphen into 06-01-06-30.
     */
    private static MainActivity mineTab(MineServer server, int campaign) {
        server.answer("face/getState", "{\"state\":0,\"msg\":\"\"}")
                .answer("photo/newShowPhoto", "{\"list\":[],\"isTip\":0}")
                .answer("showHistoryCount", "{\"wallet\":0,\"number\":0,\"firePeoples\":0}")
                .answer("param/inviteRewardsParam", "{\"isStart\":" + campaign + ",\"startTime\":\"06-01\",\"endTime\":\"06-30\","
                        + "\"menMoney\":\"50\",\"girlMoney\":\"80\",\"oneDaymoney\":\"5\"}");
        return server.openMineTab();
    }

    private static Intent shareRow(MineServer server, MainActivity main) {
        // Counts the campaign requests before the tap, so the wait only ends on the request this
        // tap sends; idling the main looper then lets the reply start a screen or show the sheet
        // before nextScreen is read.
        int before = server.sent("param/inviteRewardsParam").size();
        main.findViewById(R.id.ry_mine_share).performClick();
        AppServer.await(() -> server.sent("param/inviteRewardsParam").size() > before);
        ShadowLooper.idleMainLooper();
        return nextScreen(main);
    }

    private static Dialog shareSheet() {
        // Several dialogs may have been shown; the share sheet is the one still showing that
        // contains ry_wx, and null is returned if there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.ry_wx) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void duringACampaignIClaimARewardAndSeeMyInviteEarnings() throws Exception {
        try (MineServer server = new MineServer()) {
            // The path ends in ? so it matches only the reward list, not inviteRewardsParam, which
            // begins with the same text. Reward 1 is already received and reward 2 is not.
            server.answer("param/inviteRewards?", "[{\"id\":1,\"sex\":1,\"number\":3,\"money\":10,\"isReceive\":1},"
                            + "{\"id\":2,\"sex\":1,\"number\":10,\"money\":50,\"isReceive\":0}]")
                    .answerRaw("personal/getAward", "{\"result\":true,\"code\":0,\"message\":\"领取成功\"}")
                    .answer("personal/getCode", "{\"link\":\"http://www.app.example/invite?c=7\"}")
                    .answer("personal/inviteEarnings", "[{\"headerImgId\":\"3\",\"nickName\":\"Ann\",\"money\":\"5\"}]");
            MainActivity main = mineTab(server, 1);
            Intent campaign = shareRow(server, main);
            assertEquals(ShareActivitiActivity.class.getName(), campaign.getComponent().getClassName());
            ShareActivitiActivity page = Robolectric.buildActivity(ShareActivitiActivity.class, campaign).setup().get();
            assertEquals("80", ((TextView) page.findViewById(R.id.tvGoddessMonery)).getText().toString());
            assertEquals("06-01-06-30", ((TextView) page.findViewById(R.id.tvShareTime)).getText().toString());

            // Choosing the goddess side asks for the rewards of sex 1; the request has an empty
            // body, hence the trailing separator.
            page.findViewById(R.id.flyGoddessRoot).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(server.awaitSent("param/inviteRewards?").endsWith("sex=1 | "));
            RecyclerView rewards = null;
            // The reward list lives in a MoneryNumFragment, so its RecyclerView is found through
            // the fragment manager and copied into list, an effectively final variable the lambda
            // can use.
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof MoneryNumFragment) {
                    rewards = f.getView().findViewById(R.id.mRecycleView);
                }
            }
            RecyclerView list = rewards;
            AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            layout(list);
            list.getChildAt(0).performClick();
            // Claiming sends the reward id with type 1, and the list is then requested a second
            // time.
            assertTrue(server.awaitSent("personal/getAward").contains("inviteRewardId=1&type=1"));
            AppServer.await(() -> server.sent("param/inviteRewards?").size() == 2);

            // Share first fetches the invite link and then shows the sheet; with no share client
            // on the device, the button only toasts.
            page.findViewById(R.id.tvShare).performClick();
            server.awaitSent("personal/getCode");
            AppServer.await(() -> shareSheet() != null);
            shareSheet().findViewById(R.id.ry_wx).performClick();
            assertEquals("请先下载微信", ShadowToast.getTextOfLatestToast());

            page.findViewById(R.id.tvmInviation).performClick();
            // The earnings list is paged from 0 and shows the one invited user by name.
            InvitationNumActivity earnings = Robolectric.buildActivity(InvitationNumActivity.class, nextScreen(page)).setup().get();
            assertTrue(server.awaitSent("personal/inviteEarnings").contains("pageIndex=0"));
            RecyclerView invited = earnings.findViewById(R.id.mRecycleView);
            AppServer.await(() -> invited.getChildCount() == 1);
            assertEquals("Ann", ((TextView) invited.getChildAt(0).findViewById(R.id.tvInviationName)).getText().toString());
        }
    }

    @Test
    public void withoutACampaignTheShareSheetOpensAndNoClientTakesTheShare() throws Exception {
        try (MineServer server = new MineServer()) {
            MainActivity main = mineTab(server, 0);
            // With isStart 0 no screen starts, and the share sheet shows in the tab instead.
            assertNull(shareRow(server, main));
            Dialog sheet = shareSheet();
            // Tapping ry_qq dismisses the sheet and, with no client to take the share, starts
            // nothing.
            sheet.findViewById(R.id.ry_qq).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(sheet.isShowing());
            assertNull(nextScreen(main));
        }
    }
}

/*
 * Tests the discover tab of MainActivity against a FeedServer stub, logged in as user 7 of sex
 * "1", with the tap guards reset before and after each test. open registers the feed, banner and
 * category replies, then waits until the feed holds two posts with one row laid out and both
 * categories are shown. Each test then taps through rows, menus and dialogs. It checks the form
 * body of the request sent, matched by the end of FeedServer's recorded line, and what the screen
 * shows afterwards.
 */
package com.solnono.veil.moudle.business.find.findPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.moudle.business.find.FeedServer;
import com.solnono.veil.moudle.business.find.function.activelist.ActiveListActivity;
import com.solnono.veil.moudle.business.find.function.bannerdetails.BannerDetailsActivity;
import com.solnono.veil.moudle.business.find.function.details.DetailsActivity;
import com.solnono.veil.moudle.business.find.function.release.ReleaseDynamicActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.AnoymousActivity;
import com.solnono.veil.moudle.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The discover tab: its feed with images, likes and comment counts, reports, sign-ups, the filter
 * bar, the banner, the categories and the publish menu.
 */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    /**
     * Both fields are set by open and read by row and by each test.
     */
    private MainActivity main;
    private RecyclerView feed;

    @Before
    public void logIn() throws Exception {
        FeedServer.login("7", "1");
        // Reset before each test, and again after it, so one test's last tap time is never treated
        // as a repeat in the next.
        FeedServer.forgetLastTap();
    }

    @After
    public void forgetTaps() throws Exception {
        FeedServer.forgetLastTap();
    }

    /** The main screen on the discover tab, once the feed, the banner and the categories are in. */
    private void open(FeedServer server) {
        // By default the feed holds post 11, a dynamic, and post 12, an activity, both by user 3
        // of sex 0, so neither post belongs to the logged-in user.
        open(server, "[" + FeedServer.post(11, 3, 0, 0) + "," + FeedServer.post(12, 3, 0, 1) + "]");
    }

    private void open(FeedServer server, String posts) {
        server.on("find/show/showActive", posts)
                .on("param/banner", "[{\"bannerId\":4,\"url\":\"http://www.app.example/b4.html\"},{\"bannerId\":5,\"url\":\"http://www.app.example/b5.html\"}]")
                .on("dynamic/showType", "[{\"id\":1,\"dynamicName\":\"Food\"},{\"id\":2,\"dynamicName\":\"Travel\"}]");
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 1)).setup().get();
        feed = main.findViewById(R.id.src_find_list);
        RecyclerView categories = main.findViewById(R.id.src_find);
        // Tests read the feed's first child directly, so the wait needs a laid-out row as well as
        // the item count.
        AppServer.await(() -> feed.getAdapter().getItemCount() == 2 && feed.getChildCount() > 0
                && categories.getChildCount() == 2);
    }

    /**
     * Reads a view from whichever post is shown first in the feed.
     */
    private TextView row(int id) {
        return feed.getChildAt(0).findViewById(id);
    }

    @Test
    public void theFeedListsPostsAndALikeCountsUp() throws Exception {
        try (FeedServer server = new FeedServer()) {
            open(server.on("attach/dynamicLike", "\"\""));
            // The first load asks for page 0 with no like, sex or type filter and an empty
            // location.
            assertTrue(server.request("find/show/showActive").contains("like=0&sex=0&type=0&longitude=&latitude=&pageIndex=0"));
            assertEquals("post 11", row(R.id.tvdtText).getText().toString());
            assertEquals("(3)", row(R.id.tv_dianzan_count).getText().toString());
            GridView images = feed.getChildAt(0).findViewById(R.id.gridView);
            // The image grid's items are the post's path URLs, not its image ids.
            assertEquals("http://api.example/appServer/app/common/image/get?id=5", images.getAdapter().getItem(0));

            FeedServer.tap(feed.getChildAt(0).findViewById(R.id.ly_zan));
            // isLike 0 asks to like a post that is not liked yet.
            assertTrue(server.request("attach/dynamicLike").endsWith("id=11&userId=7&releaseUserId=3&isLike=0"));
            // The like count goes from the post's likeCount of 3 to 4 once the server accepts the
            // like.
            AppServer.await(() -> "(4)".contentEquals(row(R.id.tv_dianzan_count).getText()));
        }
    }

    @Test
    public void aCommentWrittenInAPostCountsInTheFeed() throws Exception {
        try (FeedServer server = new FeedServer()) {
            // showComment starts out empty, and dynamicComment returns the new comment.
            open(server.on("show/showComment", "[]").on("attach/dynamicComment", "{\"id\":40,\"senderId\":7,\"sernName\":\"Me\",\"content\":\"nice\"}"));
            FeedServer.tap(feed.getChildAt(0).findViewById(R.id.ly_detail));
            Intent opened = shadowOf(main).getNextStartedActivity();
            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, opened).setup().get();
            // Waiting for the first comment fetch before replacing its reply ensures that the
            // empty list is what the details screen loads first.
            server.request("show/showComment");
            // With no comment shown yet, the list is fetched again after the new one is sent.
            server.on("show/showComment", "[{\"id\":40,\"senderId\":7,\"sernName\":\"Me\",\"content\":\"nice\"},"
                    + "{\"id\":41,\"senderId\":3,\"sernName\":\"U3\",\"content\":\"hi\"},{\"id\":42,\"senderId\":3,\"sernName\":\"U3\",\"content\":\"yo\"}]");
            ((EditText) details.findViewById(R.id.et_comment)).setText("nice");
            FeedServer.tap(details.findViewById(R.id.ry_send));
            // masterId is the post's author, user 3.
            assertTrue(server.request("attach/dynamicComment").endsWith("dynamicId=11&masterId=3&content=nice"));
            AppServer.await(() -> "(3)".contentEquals(((TextView) details.findViewById(R.id.tv_dt_pinglun_count)).getText()));

            // After going back, the feed row picks up the comment count that the details screen
            // showed.
            details.onBackPressed();
            AppServer.await(() -> "(3)".contentEquals(row(R.id.tv_dt_pinglun_count).getText()));
        }
    }

    @Test
    public void myOwnPostIsDeletedFromItsMenu() throws Exception {
        try (FeedServer server = new FeedServer()) {
            // Here the first post belongs to user 7, so its menu offers the own-post action
            // instead of a report.
            open(server.on("dynamic/delDynamic", "\"\""), "[" + FeedServer.post(11, 7, 1, 0) + "," + FeedServer.post(12, 3, 0, 1) + "]");
            FeedServer.tap(feed.getChildAt(0).findViewById(R.id.iv_more));
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            TextView action = menu.getContentView().findViewById(R.id.tvFindAction);
            assertEquals("删除", action.getText().toString());
            // The action opens a confirmation dialog, in which ry_member is the confirm button.
            action.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ry_member).performClick();

            assertTrue(server.request("dynamic/delDynamic").endsWith("id=11"));
            // The deleted post leaves the feed with one item.
            AppServer.await(() -> feed.getAdapter().getItemCount() == 1);
        }
    }

    @Test
    public void anotherUsersPostIsReportedFromItsMenu() throws Exception {
        try (FeedServer server = new FeedServer()) {
            open(server.on("param/reportType", "[{\"id\":3,\"name\":\"Fake\"},{\"id\":4,\"name\":\"Rude\"}]")
                    .on("attach/report", "\"\""));
            FeedServer.tap(feed.getChildAt(0).findViewById(R.id.iv_more));
            TextView action = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvFindAction);
            assertEquals("匿名举报", action.getText().toString());
            action.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ry_member).performClick();
            // The report screen is built from the intent the main screen started after the
            // confirmation.
            AnoymousActivity report = Robolectric.buildActivity(AnoymousActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            RecyclerView reasons = report.findViewById(R.id.rv_report_reason);
            AppServer.await(() -> reasons.getChildCount() == 2);
            // The second reason is the one with id 4.
            reasons.getChildAt(1).performClick();
            ((TextView) report.findViewById(R.id.et_xt)).setText("spam");
            FeedServer.tap(report.findViewById(R.id.btn_title_right));
            // No screenshots: the post's own images go with it; I report, its author is reported.
            assertTrue(server.request("attach/report").endsWith("dynamicId=11&reportTypeId=4&reportUserId=7&reportId=3&content=spam&images=%5B5%5D"));
            AppServer.await(report::isFinishing);
            assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anUncertifiedWomanIsToldSheCannotSignUp() throws Exception {
        // This reply starts with a result field, so FeedServer sends it whole, without wrapping it
        // in the success envelope.
        try (FeedServer server = new FeedServer()) {
            // The refusal comes with no code, so the feed gets its message as data.
            open(server.on("attach/signUp", "{\"result\":false,\"message\":\"当前未认证无法报名\"}"),
                    "[" + FeedServer.post(12, 3, 0, 1) + "," + FeedServer.post(11, 3, 0, 0) + "]");
            // The activity post is listed first here, so row 0 has the sign-up button.
            FeedServer.tap(feed.getChildAt(0).findViewById(R.id.ly_hd_baoming));
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ry_member).performClick();
            // The body names the post, its author 3 and the user signing up, 7.
            assertTrue(server.request("attach/signUp").endsWith("dynamicId=12&dynamicUserId=3&signUpId=7"));
            AppServer.await(() -> "当前未认证无法报名".equals(ShadowToast.getTextOfLatestToast()));
            // A refused sign-up leaves the count at the post's signUpCount of 1.
            assertEquals("(1)", row(R.id.tv_baoming_count).getText().toString());
        }
    }

    @Test
    public void theFilterBarReloadsTheFeedForTheChosenSex() throws Exception {
        try (FeedServer server = new FeedServer()) {
            open(server);
            ViewGroup bar = main.findViewById(R.id.filterBar);
            // The bar's four entries are added after loading; the third entry opens the sex
            // options.
            AppServer.await(() -> bar.getChildCount() == 4);
            // The banner and categories scroll away before the options open below the bar.
            FeedServer.tap(bar.getChildAt(2));
            // The option list is created on demand, so the wait is for it to exist and also to be
            // shown.
            AppServer.await(() -> main.findViewById(R.id.m_list) != null && main.findViewById(R.id.m_list).isShown());
            ListView sexes = main.findViewById(R.id.m_list);
            // The options lie over the page, full width under the bar.
            AppServer.await(() -> sexes.getWidth() == bar.getWidth());
            // Compares window positions: the top of the list must sit at or below the bottom of
            // the bar.
            int[] listAt = new int[2];
            int[] barAt = new int[2];
            sexes.getLocationInWindow(listAt);
            bar.getLocationInWindow(barAt);
            assertTrue(listAt[1] >= barAt[1] + bar.getHeight());
            sexes.performItemClick(null, 2, 2);

            // Choosing option 2 must cause exactly one reload request carrying sex=2.
            AppServer.await(() -> server.count("sex=2") == 1);
            assertEquals("女", ((TextView) bar.getChildAt(2).findViewById(R.id.tvTitle)).getText().toString());
        }
    }

    @Test
    public void theBannerAndACategoryOpenTheirScreens() throws Exception {
        try (FeedServer server = new FeedServer()) {
            open(server);
            ViewGroup pages = main.findViewById(R.id.bannerViewPager);
            // Page 1 is the first banner (page 0 copies the last one).
            pages.getChildAt(1).performClick();
            // The first banner opens its detail screen with the banner's own url.
            Intent banner = shadowOf(main).getNextStartedActivity();
            assertEquals(BannerDetailsActivity.class.getName(), banner.getComponent().getClassName());
            assertEquals("http://www.app.example/b4.html", banner.getStringExtra("url"));

            RecyclerView categories = main.findViewById(R.id.src_find);
            // Child 1 is the second category, Travel with id 2, and both values go into the
            // intent.
            categories.getChildAt(1).performClick();
            Intent list = shadowOf(main).getNextStartedActivity();
            assertEquals(ActiveListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(2, list.getIntExtra("dynamicTypeId", 0));
            assertEquals("Travel", list.getStringExtra("title"));
        }
    }

    @Test
    public void thePublishMenuOpensTheDynamicScreenOfTheChosenCategory() throws Exception {
        try (FeedServer server = new FeedServer()) {
            open(server);
            main.findViewById(R.id.btn_title_right).performClick();
            // Running the looper for 100 ms lets the popup menu show and lay out its entries.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View dynamic = menu.getContentView().findViewById(R.id.ly_dt);
            View activity = menu.getContentView().findViewById(R.id.ly_hd);
            // The two entries lie one under the other, so either can be tapped.
            assertTrue(dynamic.getTop() >= activity.getBottom());
            // The dynamic entry opens a dialog for choosing a category before the publish screen
            // starts.
            dynamic.performClick();

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            RecyclerView categories = dialog.findViewById(R.id.src_find_dialog);
            // Idling lets the dialog's category list lay out its children so the first one can be
            // clicked.
            shadowOf(Looper.getMainLooper()).idle();
            categories.getChildAt(0).performClick();
            Intent release = shadowOf(main).getNextStartedActivity();
            assertEquals(ReleaseDynamicActivity.class.getName(), release.getComponent().getClassName());
            // The first category, Food, has id 1, which is passed on as typeId.
            assertEquals(1, release.getIntExtra("typeId", 0));
        }
    }
}

/*
 * Drives the category list screen under Robolectric against a FeedServer whose endpoints are
 * stubbed with on(...) before the activity is built, then checks both the query strings the screen
 * sent and what it shows. Each test logs in as user 7 and opens the screen with a title and
 * dynamicTypeId 2 as extras. It waits with AppServer.await because rows and the filter bar appear
 * only after the stubbed responses are handled. The server sits in try-with-resources, so close
 * runs even when an assertion fails.
 */
package com.solnono.veil.moudle.business.find.function.activelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.moudle.business.find.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One category's posts, narrowed with the filter bar, and a refused sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveListTest {

    @Test
    public void aCategoryListsItsPostsAndTheFilterBarNarrowsThemToMen() throws Exception {
        FeedServer.login("7", "1");
        try (FeedServer server = new FeedServer()) {
            // One post whose ids, 12 and 3, later show up as dynamicId and dynamicUserId in the
            // sign-up request. It is registered before the activity is built so the screen's first
            // fetch finds a response.
            server.on("find/show/showType", "[" + FeedServer.post(12, 3, 0, 1) + "]");
            // As a category of the discover tab opens it.
            ActiveListActivity list = Robolectric.buildActivity(ActiveListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ActiveListActivity.class)
                            .putExtra("title", "Travel").putExtra("dynamicTypeId", 2)).setup().get();
            RecyclerView posts = list.findViewById(R.id.src_find_list);
            // Waits for the row to be bound with the layout that carries tv_hd, not just for a
            // child to exist.
            AppServer.await(() -> posts.getChildCount() == 1 && posts.getChildAt(0).findViewById(R.id.tv_hd) != null);
            // The first page is fetched at pageIndex 0 with like, sex and type all 0 and empty
            // longitude and latitude.
            assertTrue(server.request("find/show/showType").endsWith("dynamicTypeId=2&like=0&sex=0&type=0&longitude=&latitude=&pageIndex=0"));
            // The row reads Food although the screen was opened as Travel, so its label comes from
            // the post's data, not from the title extra.
            assertEquals("Food", ((TextView) posts.getChildAt(0).findViewById(R.id.tv_hd)).getText().toString());

            ViewGroup bar = list.findViewById(R.id.filterBar);
            // The bar fills in asynchronously; the third of its four tabs is the one the next
            // steps use.
            AppServer.await(() -> bar.getChildCount() == 4);
            FeedServer.tap(bar.getChildAt(2));
            // The tab opens a drop-down list, m_list, and the click on it is only made once that
            // list is shown.
            AppServer.await(() -> list.findViewById(R.id.m_list) != null && list.findViewById(R.id.m_list).isShown());
            ((ListView) list.findViewById(R.id.m_list)).performItemClick(null, 1, 1);

            // Row 1 of the list sets sex=1 while dynamicTypeId and like stay as before; a count of
            // exactly 1 means a single refetch.
            AppServer.await(() -> server.count("dynamicTypeId=2&like=0&sex=1&") == 1);
            // The tab's title becomes the picked entry's label.
            assertEquals("男", ((TextView) bar.getChildAt(2).findViewById(R.id.tvTitle)).getText().toString());
        }
    }

    @Test
    public void anUncertifiedWomanIsToldSheCannotSignUp() throws Exception {
        FeedServer.login("7", "1");
        // Clears the tap record shared between tests so the sign-up tap below is not ignored.
        FeedServer.forgetLastTap();
        try (FeedServer server = new FeedServer()) {
            server.on("find/show/showType", "[" + FeedServer.post(12, 3, 0, 1) + "]")
                    .on("attach/signUp", "{\"result\":false,\"message\":\"当前未认证无法报名\"}");
            ActiveListActivity list = Robolectric.buildActivity(ActiveListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ActiveListActivity.class)
                            .putExtra("title", "Travel").putExtra("dynamicTypeId", 2)).setup().get();
            RecyclerView posts = list.findViewById(R.id.src_find_list);
            AppServer.await(() -> posts.getChildCount() == 1 && posts.getChildAt(0).findViewById(R.id.ly_hd_baoming) != null);
            FeedServer.tap(posts.getChildAt(0).findViewById(R.id.ly_hd_baoming));
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ry_member).performClick();

            // The request carries the post id, its author's id and the signed-in user 7.
            assertTrue(server.request("attach/signUp").endsWith("dynamicId=12&dynamicUserId=3&signUpId=7"));
            AppServer.await(() -> "当前未认证无法报名".equals(ShadowToast.getTextOfLatestToast()));
            // The sign-up count keeps its starting value (1), where a successful sign-up shows (2)
            // in DetailsTest.
            assertEquals("(1)", ((TextView) posts.getChildAt(0).findViewById(R.id.tv_baoming_count)).getText().toString());
        }
    }
}

/*
 * Walks three lists reached from the mine tab, each along the same path. mineTab stubs the tab's
 * own replies and opens it, a row on the tab is clicked, and the intent that click recorded is
 * used to build the target activity. Each test registers its list endpoint before the tab opens,
 * and awaitSent then checks the request the list made. USERS feeds both the visitors list and the
 * blacklist.
 */
package com.solnono.veil.moudle.business.mine.function;

import static com.solnono.veil.moudle.business.mine.MineServer.layout;
import static com.solnono.veil.moudle.business.mine.MineServer.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.moudle.business.mine.MineServer;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The lists reached from the "mine" tab: who visited me, whom I blocked, how I was rated.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    /**
     * Two users, ids 21 and 22, with Ann first. The blacklist test expects Ann's row at index 0,
     * and unblocking her sends id=21.
     */
    private static final String USERS = "[{\"id\":21,\"nickName\":\"Ann\",\"sex\":1,\"headerImgId\":3,\"createTime\":\"2024-06-01 10:00:00\"},"
            + "{\"id\":22,\"nickName\":\"Bea\",\"sex\":1,\"headerImgId\":4,\"createTime\":\"2024-06-02 10:00:00\"}]";

    /**
     * Stubs the face state, photos and history count replies, then opens the mine tab. Callers add
     * their own list endpoint before calling this.
     */
    private static MainActivity mineTab(MineServer server) {
        server.answer("face/getState", "{\"state\":0,\"msg\":\"\"}")
                .answer("photo/newShowPhoto", "{\"list\":[],\"isTip\":0}")
                .answer("showHistoryCount", "{\"wallet\":0,\"number\":2,\"firePeoples\":0}");
        return server.openMineTab();
    }

    @Test
    public void aMemberSeesHisVisitorsAndOpensOne() throws Exception {
        // The default profile is rewritten from vip 0 to vip 1, so this user is a member. The
        // visitors row is expected to lead to HistoryActivity.
        try (MineServer server = new MineServer(MineServer.ME.replace("\"vip\":0", "\"vip\":1"))) {
            server.answer("personal/showMyHistory", USERS);
            MainActivity main = mineTab(server);
            main.findViewById(R.id.ry_mine_fk).performClick();
            // nextScreen returns the intent the click recorded, so the activity is built with the
            // same extras the tab set.
            HistoryActivity visitors = Robolectric.buildActivity(HistoryActivity.class, nextScreen(main)).setup().get();
            assertTrue(server.awaitSent("personal/showMyHistory").endsWith("pageIndex=0"));
            RecyclerView list = visitors.findViewById(R.id.src_user_list);
            AppServer.await(() -> list.getAdapter().getItemCount() == 2);
            // Rows are clicked only after the count of 2 is reached and layout(list) has run.
            layout(list);
            // The second row is Bea, and clicking it records a start of the profile screen.
            list.getChildAt(1).performClick();
            assertEquals(UserDetailsActivity.class.getName(), nextScreen(visitors).getComponent().getClassName());
        }
    }

    @Test
    public void iUnblockSomeoneFromMyBlacklist() throws Exception {
        try (MineServer server = new MineServer()) {
            server.answer("personal/showMyBlack", USERS).answer("detail/deleteBlackList", "true");
            MainActivity main = mineTab(server);
            main.findViewById(R.id.ry_mine_hmd).performClick();
            BlackListActivity blacklist = Robolectric.buildActivity(BlackListActivity.class, nextScreen(main)).setup().get();
            RecyclerView list = blacklist.findViewById(R.id.src_user_list);
            AppServer.await(() -> list.getAdapter().getItemCount() == 2);
            layout(list);
            assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.tv_black_name)).getText().toString());
            // Tapping the cancel button in row 0 unblocks Ann. The request carries id=21, and
            // after the true reply the row is removed and a toast shows.
            Finger.tap(list.getChildAt(0).findViewById(R.id.tv_black_cancel));
            assertTrue(server.awaitSent("detail/deleteBlackList").endsWith("id=21"));
            AppServer.await(() -> list.getAdapter().getItemCount() == 1);
            assertEquals("取消屏蔽成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void iSeeHowOthersRatedMe() throws Exception {
        try (MineServer server = new MineServer()) {
            // Two rating kinds with counts 3 and 1, which should give one row each.
            server.answer("detail/evaluateList", "[{\"type\":1,\"title\":\"靠谱\",\"count\":3},{\"type\":2,\"title\":\"守时\",\"count\":1}]");
            MainActivity main = mineTab(server);
            main.findViewById(R.id.ry_mine_pj).performClick();
            EvaluateActivity ratings = Robolectric.buildActivity(EvaluateActivity.class, nextScreen(main)).setup().get();
            // The ratings request must end with id=7.
            assertTrue(server.awaitSent("detail/evaluateList").endsWith("id=7"));
            RecyclerView list = ratings.findViewById(R.id.src_eva);
            // The adapter is checked for null first, in case the screen sets it only once the
            // reply arrives.
            AppServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        }
    }
}

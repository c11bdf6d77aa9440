/*
 * Drives a user search from the home tab against scripted replies. The home list comes back empty,
 * and a search returns two users. Robolectric does not start activities itself, so each one is
 * built from the intent the previous one started. The test checks the search request's body, that
 * a tapped result opens the profile with that user, and that a pull to refresh sends the same
 * search again.
 */
package com.solnono.veil.moudle.business.index.function.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.moudle.business.index.function.userinfo.Finger;
import com.solnono.veil.moudle.business.index.function.userinfo.Replies;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.moudle.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Searching users by a keyword from the home tab and opening one that was found.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexSearchTest {

    @Test
    public void aKeywordFindsUsersAndAFoundUserOpensHerProfile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("eim_login_set", Context.MODE_PRIVATE).edit().putString("xmpp_host", "127.0.0.1").commit();
        // Stored before MainActivity is built, so it starts with a token, a user id and a sex
        // already saved.
        YJApplication.getInstance().getSp().saveUserToken("tk");
        YJApplication.getInstance().getSp().saveUserId("7");
        YJApplication.getInstance().getSp().saveUserSex("1");
        Replies replies = new Replies()
                .on("home/getHomeList", "{\"result\":true,\"code\":0,\"data\":[]}")
                .on("user/login/autoLogin", "{\"result\":true,\"code\":0,\"data\":{\"id\":7,\"sex\":1,\"token\":\"tk\"}}")
                .on("home/search", "{\"result\":true,\"code\":0,\"data\":[{\"id\":5,\"nickName\":\"Ann\",\"sex\":0},{\"id\":6,\"nickName\":\"Anna\",\"sex\":0}]}");
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(replies);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the work posted during setup before the search icon is checked and tapped.
            shadowOf(Looper.getMainLooper()).idle();
            Finger.tap(main.findViewById(R.id.iv_search));
            // The intent the tap started is used to build the search screen.
            IndexSearchActivity search = Robolectric.buildActivity(IndexSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

            ((EditText) search.findViewById(R.id.et_search)).setText("Ann");
            Finger.tap(search.findViewById(R.id.iv_search));
            RecyclerView found = search.findViewById(R.id.src_user_list);
            AppServer.await(() -> found.getAdapter().getItemCount() == 2);
            // Requests are kept as "URL body", so endsWith checks the end of the body: the keyword
            // and page 0 go in the form body, not the query.
            assertTrue(replies.find("home/search").endsWith("searchKey=Ann&pageIndex=0"));

            // The list must be measured and laid out for view holders to exist; without it,
            // findViewHolderForAdapterPosition returns null.
            found.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            found.layout(0, 0, 720, 1280);
            // Position 1 is the second result, the user with id 6.
            found.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent profile = shadowOf(search).getNextStartedActivity();
            assertEquals(UserDetailsActivity.class.getName(), profile.getComponent().getClassName());
            assertEquals(6, ((UserListBean) profile.getSerializableExtra("userListBean")).getId());

            // A pull to refresh asks again with the keyword searched for.
            ((SmartRefreshLayout) search.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            // A count of two means the first search plus the one from the refresh, both with the
            // same keyword and page 0.
            AppServer.await(() -> replies.requests.stream().filter(r -> r.contains("searchKey=Ann&pageIndex=0")).count() == 2);
        }
    }
}

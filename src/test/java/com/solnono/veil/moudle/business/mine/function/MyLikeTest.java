/*
 * Checks the list of people the logged-in user likes. Two users come back from the scripted
 * FeedServer, the first row shows its nickname, and tapping that row records a start of the
 * profile screen carrying that user. The activity is built from a bare intent, so the list depends
 * only on the login and the server reply.
 */
package com.solnono.veil.moudle.business.mine.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.moudle.business.find.FeedServer;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The people I like, from the mine tab; one of them opens their profile.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLikeTest {

    @Test
    public void thePeopleILikeAreListedAndOpenTheirProfile() throws Exception {
        FeedServer.login("7", "1");
        try (FeedServer server = new FeedServer()) {
            // Two liked users, ids 3 and 4, in the order the rows are expected to show them.
            server.on("personal/showMyLike", "[{\"id\":3,\"nickName\":\"Al\",\"sex\":0},{\"id\":4,\"nickName\":\"Bo\",\"sex\":0}]");
            MyLikeActivity likes = Robolectric.buildActivity(MyLikeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MyLikeActivity.class)).setup().get();
            RecyclerView list = likes.findViewById(R.id.src_user_list);
            // Waits for both the count and a bound child: the reply is handled asynchronously, and
            // getChildAt(0) needs a laid-out row.
            AppServer.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
            assertTrue(server.request("personal/showMyLike").endsWith("pageIndex=0"));
            assertEquals("Al", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

            // The tapped row's user, id 3, travels as the serialized userListBean extra. The
            // started activity is only recorded, not launched.
            FeedServer.tap(list.getChildAt(0));
            Intent profile = shadowOf(likes).getNextStartedActivity();
            assertEquals(UserDetailsActivity.class.getName(), profile.getComponent().getClassName());
            assertEquals(3, ((UserListBean) profile.getSerializableExtra("userListBean")).getId());
        }
    }
}

/*
 * Drives the screen that lists the logged-in user's own posts against a scripted FeedServer. The
 * list loads its first page, a tapped row opens that post's details, and a long-pressed row is
 * deleted after a confirmation dialog. Replies are registered before the activity is built, so the
 * screen's first request already finds them. Each step is checked by reading back the request the
 * screen sent and the list's size.
 */
package com.solnono.veil.moudle.business.mine.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.moudle.business.find.FeedServer;
import com.solnono.veil.moudle.business.find.function.details.DetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My dynamics, from the mine tab: listed, opened, and one deleted with a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicTest {

    @Test
    public void myDynamicsAreListedOpenedAndDeleted() throws Exception {
        // Logs in before the server opens and the activity is built, so the screen reads this
        // session when it starts.
        FeedServer.login("7", "1");
        try (FeedServer server = new FeedServer()) {
            // Two posts, ids 21 and 22. The delete endpoint answers with an empty JSON string as
            // its body.
            server.on("personal/showDynamic", "[" + FeedServer.post(21, 7, 1, 0) + "," + FeedServer.post(22, 7, 1, 0) + "]")
                    .on("dynamic/delDynamic", "\"\"");
            // As the mine tab's "my dynamics" row opens it.
            MyDynamicActivity mine = Robolectric.buildActivity(MyDynamicActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MyDynamicActivity.class)
                            .putExtra("mIndex", "02").putExtra("userId", "7")).setup().get();
            RecyclerView list = mine.findViewById(R.id.src_find_list);
            // The adapter count and a laid-out child are awaited together: the reply is handled
            // asynchronously, and getChildAt(0) below needs a bound row.
            AppServer.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
            // The first load asks for page 0.
            assertTrue(server.request("personal/showDynamic").endsWith("pageIndex=0"));
            assertEquals("post 21", ((TextView) list.getChildAt(0).findViewById(R.id.tv_publish_dt)).getText().toString());

            // Tapping row 0 records a start of the details screen for post 21 with type "06". The
            // test reads that intent from the shadow rather than launching the screen.
            FeedServer.tap(list.getChildAt(0));
            Intent details = shadowOf(mine).getNextStartedActivity();
            assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(21, ((DynamicBean) details.getSerializableExtra("dynamicBean")).getId());
            assertEquals("06", details.getStringExtra("type"));

            // The long press opens a confirmation dialog fragment. Idling the main looper commits
            // it, so the fragment manager returns it as its first fragment.
            list.getChildAt(0).performLongClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment confirm = (DialogFragment) mine.getSupportFragmentManager().getFragments().get(0);
            confirm.getView().findViewById(R.id.tv_clear_message_confir).performClick();
            // Confirming sends a delete for id 21, and once the reply is handled the list shrinks
            // from 2 rows to 1.
            assertTrue(server.request("dynamic/delDynamic").endsWith("id=21"));
            AppServer.await(() -> list.getAdapter().getItemCount() == 1);
        }
    }
}

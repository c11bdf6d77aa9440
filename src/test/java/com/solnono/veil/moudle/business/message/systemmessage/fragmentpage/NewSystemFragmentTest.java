/*
 * Seeds the local database with the system message kinds and has the server answer the
 * dynamic-message summary. It then opens the main screen on the messages page and its system tab,
 * and waits until the row labelled 动态消息 shows the summary's title.
 */
package com.solnono.veil.moudle.business.message.systemmessage.fragmentpage;

import static com.solnono.veil.moudle.business.message.MessageTabTest.row;
import static com.solnono.veil.moudle.business.message.MessageTabTest.text;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean;
import com.solnono.veil.moudle.business.mine.MineServer;
import com.solnono.veil.moudle.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The system messages page asks the server (an https host) for the latest message of each kind
 * and shows it on the kind's row.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSystemFragmentTest {

    @Test
    public void theSystemRowsShowTheLatestMessageOfEachKindThatTheServerKeeps() throws Exception {
        // MineServer logs user 7 in and sends https hosts through its tunnel; closing it clears
        // the proxy properties it set.
        try (MineServer server = new MineServer()) {
            MainAppDatabase db = MainAppDatabase.getInstance(RuntimeEnvironment.getApplication());
            // Stores each default kind so that the system list has rows to show.
            for (SystemMessageBean bean : SystemMessageBean.getData()) {
                db.getSysMgDao().insert(bean);
            }
            // The summary comes in an envelope of its own, inside the reply's data.
            server.answer("message/system/dynamicMess", "{\"result\":true,\"data\":{\"title\":\"Amy liked your post\","
                    + "\"imageId\":\"12\",\"updateTime\":\"2026-12-01 10:00:00\"}}");
            // The position extra and the selection of tab 1 bring up the system message list
            // before it is looked up.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 2)).setup().get();
            ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
            RecyclerView system = main.findViewById(R.id.rv_sys_view);
            // The adapter is null until the fragment sets it, hence the null check; the count must
            // reach MAX_MSG_COUNT before any row is looked up.
            AppServer.await(() -> system.getAdapter() != null && system.getAdapter().getItemCount() == SystemMessageBean.MAX_MSG_COUNT);
            View dynamic = row(system, "动态消息");
            // The summary arrives asynchronously, so the row's info text is polled rather than
            // read once.
            AppServer.await(() -> "Amy liked your post".equals(text(dynamic, R.id.tv_sys_msg_info)));
        }
    }
}

/*
 * Checks the home tab with a mock app server that answers every user-list request with the same
 * two users and records each one. The test first waits for the page on screen to show both users.
 * It then opens the first tab of the filter bar, picks the Shanghai province and its first city,
 * and waits for a new list request that carries that city's coordinates. The tab's title must then
 * read the city's name.
 */
package com.solnono.veil.moudle.business.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.moudle.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Browsing users on the home tab, and narrowing them to a region with the filter bar.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Written on the mock server's thread and read on the test thread, so both sides lock on the
     * list; entries keep their order of arrival.
     */
    private final List<String> homeRequests = new ArrayList<>();

    /**
     * Class.cast throws ClassCastException if the view has another type, and it returns null when
     * no view has the id.
     */
    private static <T extends View> T find(View root, Class<T> type, int id) {
        View v = root.findViewById(id);
        return type.cast(v);
    }

    @Test
    public void theHomeTabListsUsersAndTheRegionFilterReloadsThem() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stored before MainActivity is built, so the activity can read it from the start.
        app.getSharedPreferences("eim_login_set", Context.MODE_PRIVATE).edit().putString("xmpp_host", "127.0.0.1").commit();
        YJApplication.getInstance().getSp().saveUserId("7");
        YJApplication.getInstance().getSp().saveUserSex("1");
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // The request line holds the method, the path and the query, so the match is a
                    // plain substring search.
                    if (request.getRequestLine().contains("app/home/getHomeList")) {
                        synchronized (homeRequests) {
                            homeRequests.add(request.getRequestLine());
                        }
                        return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":["
                                + "{\"id\":1,\"nickName\":\"Ann\",\"sex\":0},{\"id\":2,\"nickName\":\"Bea\",\"sex\":0}]}");
                    }
                    // Any other endpoint gets a reply with result false.
                    return new MockResponse().setBody("{\"result\":false,\"code\":0,\"message\":\"\"}");
                }
            });
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View content = main.findViewById(android.R.id.content);
            // The page on screen lists the users of its tab.
            AppServer.await(() -> shownUsers(content) == 2);

            // Region filter: open the tab, pick a province, then its city.
            ViewGroup bar = find(content, ViewGroup.class, R.id.filterBar);
            // The bar gets its tabs after setup, so the test waits before clicking the first one.
            AppServer.await(() -> bar.getChildCount() > 0);
            bar.getChildAt(0).performClick();
            AppServer.await(() -> content.findViewById(R.id.mLeftListView) != null);
            ListView provinces = find(content, ListView.class, R.id.mLeftListView);
            // The loop keeps the last matching row. An item whose toString lacks the name is cast
            // to OptionObject by title, so every such item must be one.
            int shanghai = -1;
            for (int i = 0; i < provinces.getCount(); i++) {
                if (provinces.getItemAtPosition(i).toString().contains("上海") || "上海市".equals(title(provinces.getItemAtPosition(i)))) {
                    shanghai = i;
                }
            }
            provinces.performItemClick(null, shanghai, shanghai);
            ListView cities = find(content, ListView.class, R.id.mRightListView);
            // Row 0 of the right list is the province's first city.
            cities.performItemClick(null, 0, 0);

            AppServer.await(() -> {
                synchronized (homeRequests) {
                    // The region pick must bring a new request with the city's coordinates in its
                    // query. These are substring checks, so 31.230 would also match 31.23.
                    return homeRequests.stream().anyMatch(r -> r.contains("cityLat=31.23") && r.contains("cityLon=121.474"));
                }
            });
            // The first recorded request is the first load, which asks for page 0.
            assertTrue(homeRequests.get(0).contains("pageIndex=0"));
            assertEquals("上海市", ((android.widget.TextView) bar.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        }
    }

    /**
     * Searches the tree depth-first for the user list by its id and returns its adapter's item
     * count, or 0 if the adapter is null. Where several pages hold such a list, Math.max keeps the
     * largest count, so the page with data wins over empty ones.
     */
    private static int shownUsers(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.src_user_list) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        int most = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                most = Math.max(most, shownUsers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return most;
    }

    /**
     * Throws ClassCastException if the list item is not an OptionObject.
     */
    private static String title(Object option) {
        return ((com.solnono.veil.tools.view.menu.minterface.OptionObject) option).getTitle();
    }
}

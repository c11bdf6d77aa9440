/*
 * Starts MainActivity under Robolectric with a local AppServer running and checks which tab
 * fragment is visible. The test first selects tabs through the bottom bar, then sends a new intent
 * that carries a "position" extra. The login preferences have to be written before the activity is
 * built. Each check reads the visible fragment through shown().
 */
package com.solnono.veil.moudle.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solnono.veil.AppServer;
import com.solnono.veil.databinding.ActivityMainBinding;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.moudle.business.find.findPage.FindFragment;
import com.solnono.veil.moudle.business.index.indexPage.IndexFragment;
import com.solnono.veil.moudle.business.message.MessageFragment;
import com.solnono.veil.moudle.business.mine.minePage.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's four tabs, switched by the bottom bar and by the "position" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the first fragment in the manager's list that is added and not hidden, or null when
     * there is none. The checks rely on the current tab being the only fragment in that state.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theBottomBarAndThePositionExtraSwitchTheFourTabs() throws Exception {
        // Stored before the activity is built, so that setup finds a user ID and a loopback chat
        // host already in place.
        Context app = RuntimeEnvironment.getApplication();
        // The chat server is this machine.
        app.getSharedPreferences("eim_login_set", Context.MODE_PRIVATE).edit().putString("xmpp_host", "127.0.0.1").commit();
        YJApplication.getInstance().getSp().saveUserId("7");
        // The try-with-resources block closes the server after the checks, even when one of them
        // fails.
        try (AppServer server = new AppServer()) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            // The activity's own binding isn't reachable from here, so a new one is bound to the
            // first child of the content view.
            ActivityMainBinding binding = ActivityMainBinding.bind(
                    ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
            assertTrue(shown(main) instanceof IndexFragment);

            // Selecting a menu item by its ID fires the bar's selection listener. Index 1 maps to
            // FindFragment and index 3 maps to MineFragment.
            binding.mBottomNavigationView.setSelectedItemId(binding.mBottomNavigationView.getMenu().getItem(1).getItemId());
            assertTrue(shown(main) instanceof FindFragment);
            binding.mBottomNavigationView.setSelectedItemId(binding.mBottomNavigationView.getMenu().getItem(3).getItemId());
            assertTrue(shown(main) instanceof MineFragment);

            // newIntent delivers the intent to the running activity. A position of 2 shows
            // MessageFragment and also moves the bar's selection to menu item 2.
            controller.newIntent(new Intent(main, MainActivity.class).putExtra("position", 2));
            assertTrue(shown(main) instanceof MessageFragment);
            assertEquals(binding.mBottomNavigationView.getMenu().getItem(2).getItemId(), binding.mBottomNavigationView.getSelectedItemId());
        }
    }
}

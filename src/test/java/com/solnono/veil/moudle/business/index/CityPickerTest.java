/*
 * Checks the map's city picker, opened with a current city. Cities must come sorted by their
 * initial letter under a header row, and a touch on the side bar must scroll the list to the first
 * city of that letter. Typing in the filter field narrows the list, and a tapped city goes back in
 * the result intent with its name and its coordinates as strings.
 */
package com.solnono.veil.moudle.business.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.CityListBean;
import com.solnono.veil.moudle.business.index.function.userinfo.ShopPoiActivity;
import com.solnono.veil.tools.view.auxViews.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The city picker of the map: cities sorted by pinyin initial, the side bar's letter index, the
 * name filter and the picked city handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    /**
     * Callers pass positions from 1 up, because row 0 is the header and does not hold a
     * CityListBean.
     */
    private static String letter(ListView list, int position) {
        return ((CityListBean) list.getItemAtPosition(position)).getSortLetters();
    }

    @Test
    public void citiesAreSortedByInitialAndTheSideBarJumpsToALetter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopPoiActivity.class).putExtra("myCityName", "上海市");
        ShopPoiActivity picker = Robolectric.buildActivity(ShopPoiActivity.class, intent).setup().get();
        ListView list = picker.findViewById(R.id.country_lvcountry);
        // Row 0 is the header with the current city.
        for (int i = 2; i < list.getCount(); i++) {
            // Compares each neighbouring pair by plain String order, starting with rows 1 and 2 so
            // that the header is left out.
            assertTrue(letter(list, i - 1).compareTo(letter(list, i)) <= 0);
        }
        assertEquals("A", letter(list, 1));

        SideBar sideBar = picker.findViewById(R.id.sidrbar);
        // Splits the side bar's height evenly among its letters; with a 1040 px bar and 26
        // letters, each letter gets 40 px.
        float rowHeight = sideBar.getHeight() / (float) SideBar.LETTERS.length;
        // Adding 0.5 aims at the middle of the letter's band: with S at index 18 and 40 px bands,
        // y = 18.5 * 40 = 740.
        float y = (Arrays.asList(SideBar.LETTERS).indexOf("S") + 0.5f) * rowHeight;
        // Only a down event is sent, at x = 5, with the down time and event time the same.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        // Waits because the list may scroll after the touch has returned.
        AppServer.await(() -> list.getFirstVisiblePosition() > 0);
        assertEquals("S", letter(list, list.getFirstVisiblePosition()));
        // The row above holds an earlier letter, so the first visible row is the first S city, not
        // a later one.
        assertTrue(letter(list, list.getFirstVisiblePosition() - 1).compareTo("S") < 0);

        ((EditText) picker.findViewById(R.id.filter_edit)).setText("深圳");
        // Two rows are the header plus the one matching city.
        assertEquals(2, list.getCount());
        // Position 1 is the first city row, below the header.
        list.performItemClick(null, 1, 1);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("深圳市", result.getStringExtra("cityName"));
        assertEquals("114.058", result.getStringExtra("log"));
        assertEquals("22.543", result.getStringExtra("lat"));
    }
}

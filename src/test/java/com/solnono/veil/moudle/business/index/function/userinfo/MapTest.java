/*
 * Checks two ways of reaching a place on the Baidu map. A location message in a chat row opens the
 * map screen centred on its coordinates. On the picker map, a keyword search through the geocoder
 * shadow moves the map to the found place, and that place is then picked and sent back. The
 * coordinates are compared with a 1e-9 tolerance, so they must come through unchanged.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.SoloMsgListAdapter;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.moudle.business.index.function.search.AddressSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Places on the map: a location received in a chat, and a place picked by searching its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class MapTest {

    @Test
    public void aLocationInAChatOpensTheMapAtThatPoint() {
        // This saved id equals the "7" passed to the adapter below.
        YJApplication.getInstance().getSp().saveUserId("7");
        // A bare activity serves as the chat screen that hosts the adapter's rows and starts the
        // map.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        IMMessage message = new IMMessage();
        message.setMessageType("msg_type_location");
        message.setTime(String.valueOf(System.currentTimeMillis()));
        // The location's latitude and longitude are strings inside the JSON content.
        message.setContent("{\"map\":\"9\",\"name\":\"Museum\",\"address\":\"201 Renmin Rd\",\"latitude\":\"31.2284\",\"longitude\":\"121.4755\"}");
        List<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        ListView list = new ListView(chat);
        // getView builds the row for the message, and clicking its location area starts the map
        // screen.
        new SoloMsgListAdapter(chat, messages, list, "7", "Ann", "1", "2").getView(0, null, list)
                .findViewById(R.id.ly_location).performClick();

        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // Lets the map's posted status update run before its target is read.
        shadowOf(Looper.getMainLooper()).idle();
        LatLng target = ((MapView) map.findViewById(R.id.bmapView)).getMap().getMapStatus().target;
        assertEquals(31.2284, target.latitude, 1e-9);
        assertEquals(121.4755, target.longitude, 1e-9);
    }

    @Test
    public void aPlaceFoundByItsNameIsPicked() {
        Context app = RuntimeEnvironment.getApplication();
        // Same location fixture as in the invitation tests: permission granted and a recent
        // network fix near Shanghai.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        MapAddressActivity map = Robolectric.buildActivity(MapAddressActivity.class).setup().get();
        ListView nearby = map.findViewById(R.id.lv_searchAddress);
        // The nearby list gets its adapter once the current point has been looked up.
        AppServer.await(() -> nearby.getAdapter() != null);
        // The keyword field opens the search screen when tapped.
        Finger.tap(map.findViewById(R.id.et_keyword));
        Intent searchIntent = shadowOf(map).getNextStartedActivity();
        AddressSearchActivity search = Robolectric.buildActivity(AddressSearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.etKeyword)).setText("Museum");
        ListView found = search.findViewById(R.id.mListView);
        AppServer.await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2);
        // The geocoder shadow recorded the name it was asked, which is the keyword followed by ",
        // Shanghai".
        assertTrue(PlacesGeocoder.names.contains("Museum, Shanghai"));
        // Row 1 is the Museum; picking it ends the search screen with a result.
        found.getAdapter().getView(1, null, found).performClick();
        assertTrue(search.isFinishing());

        shadowOf(map).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        LatLng centre = ((MapView) map.findViewById(R.id.bmapView)).getMap().getMapStatus().target;
        assertEquals(31.2284, centre.latitude, 1e-9);
        // The nearby rows come from the same geocoder shadow, so row 1 is again the Museum.
        nearby.getAdapter().getView(1, null, nearby).performClick();
        Finger.tap(map.findViewById(R.id.btn_title_right));
        AppServer.await(map::isFinishing);
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals("Museum", picked.getStringExtra("addressName"));
        assertEquals("201 Renmin Rd", picked.getStringExtra("address"));
        // The result holds the coordinates as strings, in their shortest decimal form.
        assertEquals("31.2284", picked.getStringExtra("latitudeString"));
        assertEquals("121.4755", picked.getStringExtra("longitudeString"));
    }
}

/*
 * Stands in for Android's Geocoder wherever a test lists it in @Config shadows. Lookups by point
 * and by name both return the same two Shanghai places, People's Square first and the Museum
 * second. Names passed to a name lookup are added to a static list for the tests to check.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder in the place tests: the same two places answer every point and every
 * name, and the names asked are kept.
 */
@Implements(Geocoder.class)
public class PlacesGeocoder {
    /**
     * The list is static, so lookups from earlier tests stay in it; the tests only check that it
     * contains a name.
     */
    static final List<String> names = new ArrayList<>();

    /**
     * Builds a new list on each call; the tests depend on the Museum being at index 1.
     */
    static List<Address> places() {
        List<Address> places = new ArrayList<>();
        places.add(place("People's Square", "1 Renmin Rd", 31.2304, 121.4737));
        places.add(place("Museum", "201 Renmin Rd", 31.2284, 121.4755));
        return places;
    }

    private static Address place(String name, String line, double lat, double lon) {
        Address address = new Address(Locale.CHINA);
        address.setFeatureName(name);
        address.setAddressLine(0, line);
        address.setLocality("Shanghai");
        address.setLatitude(lat);
        address.setLongitude(lon);
        return address;
    }

    /**
     * Reports a geocoder as present.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return places();
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        names.add(locationName);
        return places();
    }
}

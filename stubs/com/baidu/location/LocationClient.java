// Stand-in for the Baidu location SDK's LocationClient: reports the newest fix Android's LocationManager holds.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;
    /**
     * Grows on every start and stop, so work begun before a stop never reaches the listeners.
     */
    private int mSession;

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Delivers a fix on the main thread, then again every scan span until stop when the span is
     * above 0.
     */
    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mSession++;
        requestLocation(mSession);
    }

    public void stop() {
        mStarted = false;
        mSession++;
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public void restart() {
        stop();
        start();
    }

    private void requestLocation(final int session) {
        final boolean useGps = mOption.openGps;
        final boolean needAddress = mOption.needAddress;
        final int scanSpan = mOption.scanSpan;
        new Thread(() -> {
            BDLocation location = locate(useGps, needAddress);
            mMainHandler.post(() -> {
                if (!mStarted || session != mSession) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                    // A listener may stop the client; the rest then hear nothing more.
                    if (session != mSession) {
                        return;
                    }
                    listener.onReceiveLocation(location);
                }
                // Any span above 0 repeats here, while the Baidu SDK treats a span below 1000 ms
                // as a single fix.
                if (session == mSession && scanSpan > 0) {
                    mMainHandler.postDelayed(() -> requestLocation(session), scanSpan);
                }
            });
        }, "LocationClient").start();
    }

    private BDLocation locate(boolean useGps, boolean needAddress) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location gps = useGps ? lastKnown(manager, LocationManager.GPS_PROVIDER) : null;
        Location network = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
        Location newest = gps;
        int type = BDLocation.TypeGpsLocation;
        if (network != null && (newest == null || network.getTime() > newest.getTime())) {
            newest = network;
            type = BDLocation.TypeNetWorkLocation;
        }
        if (newest == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, null, null);
        }

        // Coordinates are passed on as the platform reports them, while the Baidu SDK converts
        // them to the coordinate type set in the option, which this stub ignores.
        double latitude = newest.getLatitude();
        double longitude = newest.getLongitude();
        Address address = needAddress ? addressAt(latitude, longitude) : null;
        if (address == null) {
            return new BDLocation(type, latitude, longitude, null, null, null);
        }
        String city = !TextUtils.isEmpty(address.getLocality()) ? address.getLocality() : address.getSubAdminArea();
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        return new BDLocation(type, latitude, longitude, address.getAdminArea(), city, line);
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private Address addressAt(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}

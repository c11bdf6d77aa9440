// Stand-in for the Baidu search SDK's GeoCoder: reverse geocodes through android.location.Geocoder off the main thread.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GeoCoder {

    /**
     * Most addresses asked of the platform geocoder per lookup; they become the result's places.
     */
    private static final int MAX_RESULTS = 10;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    // One worker thread, so results come back in the order the lookups were asked.
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "GeoCoder");
        thread.setDaemon(true);
        return thread;
    });
    private volatile OnGetGeoCoderResultListener mListener;
    private volatile boolean mDestroyed;

    private GeoCoder(Context context) {
        mContext = context;
    }

    public static GeoCoder newInstance() {
        Context context = SDKInitializer.getContext();
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) has not been called");
        }
        return new GeoCoder(context);
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * Looks the point up on a worker thread and reports on the main thread. With no address
     * found the result's error is RESULT_NOT_FOUND.
     */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        if (mDestroyed || option == null || option.location == null) {
            return;
        }
        final LatLng point = option.location;
        mWorker.execute(() -> {
            ReverseGeoCodeResult result = lookUp(point);
            mMainHandler.post(() -> {
                OnGetGeoCoderResultListener listener = mListener;
                if (!mDestroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            });
        });
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
        mWorker.shutdownNow();
    }

    private ReverseGeoCodeResult lookUp(LatLng point) {
        List<Address> addresses;
        try {
            addresses = Geocoder.isPresent()
                    ? new Geocoder(mContext, Locale.getDefault()).getFromLocation(point.latitude, point.longitude, MAX_RESULTS)
                    : null;
        } catch (IOException e) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null, null);
        } catch (IllegalArgumentException e) {
            addresses = null;
        }
        if (addresses == null || addresses.isEmpty()) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null);
        }

        Address first = addresses.get(0);
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        // Only the city is filled here, while the SDK's address component also carries province,
        // district and street.
        detail.city = !TextUtils.isEmpty(first.getLocality()) ? first.getLocality() : first.getSubAdminArea();

        List<PoiInfo> places = new ArrayList<>();
        for (Address address : addresses) {
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
            String name = !TextUtils.isEmpty(address.getFeatureName()) ? address.getFeatureName() : line;
            LatLng location = address.hasLatitude() && address.hasLongitude()
                    ? new LatLng(address.getLatitude(), address.getLongitude()) : point;
            // The places are the platform geocoder's addresses for the point, with its
            // coordinates, not the SDK's nearby points of interest in Baidu's coordinate system.
            places.add(new PoiInfo(name, line, location));
        }
        return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, detail, places);
    }
}

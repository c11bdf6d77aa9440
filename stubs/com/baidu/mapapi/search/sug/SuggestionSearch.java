// Stand-in for the Baidu search SDK's SuggestionSearch: looks the keyword up within the city through android.location.Geocoder off the main thread.
package com.baidu.mapapi.search.sug;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SuggestionSearch {

    /**
     * Most places asked of the platform geocoder per query.
     */
    private static final int MAX_RESULTS = 10;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    // One worker thread, so answers come back in the order the queries were asked.
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "SuggestionSearch");
        thread.setDaemon(true);
        return thread;
    });
    private volatile OnGetSuggestionResultListener mListener;
    private volatile boolean mDestroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    /**
     * Answers later on the main thread. With no place found the result's error is
     * RESULT_NOT_FOUND and its suggestion list is null.
     */
    public void requestSuggestion(SuggestionSearchOption option) {
        if (mDestroyed || option == null || TextUtils.isEmpty(option.keyword)) {
            return;
        }
        final String keyword = option.keyword;
        final String city = option.city;
        mWorker.execute(() -> {
            SuggestionResult result = lookUp(keyword, city);
            mMainHandler.post(() -> {
                OnGetSuggestionResultListener listener = mListener;
                if (!mDestroyed && listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            });
        });
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
        mWorker.shutdownNow();
    }

    private static SuggestionResult lookUp(String keyword, String city) {
        Context context = SDKInitializer.getContext();
        List<Address> addresses = null;
        try {
            if (context != null && Geocoder.isPresent()) {
                // The city narrows the search, as the SDK's city option does.
                String query = TextUtils.isEmpty(city) ? keyword : keyword + ", " + city;
                addresses = new Geocoder(context, Locale.getDefault()).getFromLocationName(query, MAX_RESULTS);
            }
        } catch (IOException e) {
            return new SuggestionResult(SearchResult.ERRORNO.NETWORK_ERROR, null);
        } catch (IllegalArgumentException e) {
            addresses = null;
        }

        List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                if (!address.hasLatitude() || !address.hasLongitude()) {
                    continue;
                }
                String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                String name = !TextUtils.isEmpty(address.getFeatureName()) ? address.getFeatureName() : line;
                String place = !TextUtils.isEmpty(address.getLocality()) ? address.getLocality() : address.getSubAdminArea();
                // The point is the platform geocoder's, while the SDK gives points in its own
                // coordinate system, so the two can differ for the same place.
                suggestions.add(new SuggestionResult.SuggestionInfo(name, place, address.getSubLocality(),
                        new LatLng(address.getLatitude(), address.getLongitude())));
            }
        }
        if (suggestions.isEmpty()) {
            return new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        }
        return new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, suggestions);
    }
}

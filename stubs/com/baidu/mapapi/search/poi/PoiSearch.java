// Stand-in for the Baidu search SDK's PoiSearch: the online place service is unavailable, so every search finds nothing.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;
    private boolean mDestroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /**
     * Answers later on the main thread with an empty result whose error is RESULT_NOT_FOUND.
     */
    public void searchNearby(PoiNearbySearchOption option) {
        if (mDestroyed || option == null) {
            return;
        }
        mMainHandler.post(() -> {
            OnGetPoiSearchResultListener listener = mListener;
            if (!mDestroyed && listener != null) {
                listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}

// Stand-in for the Baidu search SDK's SuggestionSearch: the online suggestion service is unavailable, so every query finds nothing.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;
    private boolean mDestroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    /**
     * Answers later on the main thread with a result whose error is RESULT_NOT_FOUND and whose
     * suggestion list is null.
     */
    public void requestSuggestion(SuggestionSearchOption option) {
        if (mDestroyed || option == null) {
            return;
        }
        mMainHandler.post(() -> {
            OnGetSuggestionResultListener listener = mListener;
            if (!mDestroyed && listener != null) {
                listener.onGetSuggestionResult(new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}

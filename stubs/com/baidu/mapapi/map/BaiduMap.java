// Stand-in for the Baidu map SDK's BaiduMap: keeps the map's state and calls its listeners; draws no map.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    static final float DEFAULT_ZOOM = 12f;

    /**
     * Reason passed to onMapStatusChangeStart(MapStatus, int) for a change the app asked for.
     */
    private static final int REASON_APP_ANIMATION = 3;

    private final MapView mMapView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mMyLocationEnabled;
    private MyLocationData mLocationData;
    private MapStatus mMapStatus = new MapStatus(new LatLng(0, 0), DEFAULT_ZOOM);
    private OnMapTouchListener mTouchListener;
    private OnMapStatusChangeListener mStatusChangeListener;
    private boolean mDestroyed;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public int getMapType() {
        return mMapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    /**
     * Takes the new status at once. The listener hears start, change and finish afterwards on the
     * main thread, as for an animation that has ended.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null || update.status == null) {
            return;
        }
        LatLng target = update.status.target != null ? update.status.target : mMapStatus.target;
        final MapStatus status = new MapStatus(target, update.status.zoom);
        mMapStatus = status;
        mMainHandler.post(() -> {
            OnMapStatusChangeListener listener = mStatusChangeListener;
            if (mDestroyed || listener == null) {
                return;
            }
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, REASON_APP_ANIMATION);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        });
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mTouchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    /**
     * Hands a bitmap of what the map view currently draws to the callback, on the main thread.
     */
    public void snapshot(SnapshotReadyCallback callback) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(() -> {
            int width = Math.max(1, mMapView.getWidth());
            int height = Math.max(1, mMapView.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The bitmap holds only what this plain FrameLayout draws, with no map tiles, unlike
            // the SDK, whose snapshot shows the rendered map.
            mMapView.draw(new Canvas(bitmap));
            callback.onSnapshotReady(bitmap);
        });
    }

    void dispatchTouch(MotionEvent event) {
        OnMapTouchListener listener = mTouchListener;
        if (!mDestroyed && listener != null) {
            listener.onTouch(event);
        }
    }

    void destroy() {
        mDestroyed = true;
        mTouchListener = null;
        mStatusChangeListener = null;
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }
}

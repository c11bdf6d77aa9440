/*
 * Shows a map centred on a location passed in as the string extras "lat" and "lon". onCreate
 * parses both extras once into mLatLng. If either is missing or not a number, a toast is shown and
 * mLatLng stays null, which makes every later moveToLocation call do nothing. moveToLocation runs
 * once at start and again each time the locate button is tapped. The map view is kept in step with
 * the activity through onResume, onPause and onDestroy.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityMapBinding;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.global.baseActivity.CommPresenter;
import com.solnono.veil.global.baseActivity.CommView;
import com.solnono.veil.tools.auxTools.ToastUtils;

/**
 * 查看位置消息：地图移到消息里的经纬度（extras "lat"、"lon"，字符串）。
 */
public class MapActivity extends BaseActivity<CommView, CommPresenter, ActivityMapBinding> implements CommView {

    private static final String TAG = "MapActivity";
    private BaiduMap mBaiduMap;
    /**
     * 消息里的位置，经纬度无效时为 null
     */
    private LatLng mLatLng;

    @Override
    protected CommPresenter getPresenter() {
        return new CommPresenter();
    }

    @Override
    protected ActivityMapBinding getViewBind() {
        return ActivityMapBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaiduMap = mViewBinding.bmapView.getMap();
        mViewBinding.bmapView.showZoomControls(false);//百度地图右下角的“+”,"-"
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//地图为普通图模式

        String lat = getIntent().getStringExtra("lat");
        String lon = getIntent().getStringExtra("lon");
        try {
            // getStringExtra gives null for an absent extra, and parseDouble(null) throws
            // NullPointerException, so both exception types are caught; a value like "abc" throws
            // NumberFormatException.
            mLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (NullPointerException | NumberFormatException e) {
            ToastUtils.showShort("位置信息有误");
        }

        mViewBinding.ivBack.setOnClickListener(v -> finish());
        //回到消息的位置
        mViewBinding.ivDw.setOnClickListener(v -> moveToLocation());
        moveToLocation();
    }

    /**
     * 将地图移至消息的位置
     */
    private void moveToLocation() {
        // The null check covers the parse failure above, so the locate button stays harmless on a
        // bad location.
        if (mLatLng == null) {
            return;
        }
        // The zoom is fixed at 17, so each tap re-centres on the point and also resets any zoom
        // the user changed.
        MapStatus mapStatus = new MapStatus.Builder().target(mLatLng).zoom(17f).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewBinding.bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewBinding.bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // BaseActivity 会清空 mViewBinding，地图要先销毁
        mViewBinding.bmapView.onDestroy();
        super.onDestroy();
    }
}

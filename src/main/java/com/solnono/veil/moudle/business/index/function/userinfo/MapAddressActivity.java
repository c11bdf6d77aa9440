/*
 * Lets the user pick an address on a map and returns it to the caller. The first location fix
 * centers the map and starts a reverse geocode, and each geocode result replaces the candidate
 * list in lv_searchAddress with a new adapter. Tapping a row stores its name, address and
 * coordinates and animates the map there. After a map move ends, the center is geocoded again only
 * if the user touched the map or the list is empty; addMarker clears the touch flag so moves made
 * in code keep the list. Confirming needs a chosen name, saves a map snapshot to a file and
 * finishes with the stored fields in a RESULT_OK intent.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.Adapter_SearchAddress;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.moudle.business.index.function.search.AddressSearchActivity;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.view.widget.CommonTitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 地图
 */
public class MapAddressActivity extends MyBaseActivity implements OnGetPoiSearchResultListener, Adapter_SearchAddress.SearchAdressClickListener {
    private static final String TAG = "MapAddressActivity";
    /**
     * Request code for ShopPoiActivity. onActivityResult matches it by the literal 1100, so the
     * two values must stay equal.
     */
    private final static int USER_CITY_CHANGE = 1100;
    private MapView mMapView = null;    // 地图View
    private BaiduMap mBaiduMap = null;    // 百度地图对象
    private Context mContext;

    private TextView et_keyword;

    private CommonTitleView mCommTitle;

    private ListView lv_searchAddress;//周边列表

    /**
     * Created when the field is initialized, so the same instance exists for initLocation to
     * register and for onDestroy to unregister.
     */
    private MyLocationListener myListener = new MyLocationListener();  //定位监听器
    public LocationClient mLocationClient = null;   //定位SDK的核心类
    private LocationClientOption option = null;   //配置定位SDK参数
    /**
     * Set only on the first accepted fix in navigateTo. Until then it is null: the move-to-current
     * button does nothing and AddressSearchActivity receives a null extra.
     */
    private LatLng currentLatLng; 	//定位的经纬度

    /**
     * navigateTo clears this after the first fix. Later fixes only update the location dot and
     * never re-center the map or geocode again.
     */
    private boolean isFirstLocation = true;   //是否首次定位

    // 检索周边所需
    private PoiSearch mPoiSearch = null;  //poi搜索
    /**
     * Together with loadIndex and pageSize this asks searchNearbyProcess for page 0 of at most 10
     * places within 300 m.
     */
    private int radius = 300;  //检索半径，单位：米
    private int loadIndex = 0; //页码
    private int pageSize = 10;  //分页容量

    private GeoCoder mGeoCoder; // 地理编码对象
    /**
     * A successful geocode that has a POI list reassigns this to that list instead of copying into
     * it. The field starts non-null and is never set to null, so the isEmpty check in
     * onMapStatusChangeFinish cannot hit null.
     */
    private List<PoiInfo> poiInfoListForGeoCoder = new ArrayList<>();//地理编码逆向搜索列表
    private List<PoiInfo> poiInfoListForSearch_all = new ArrayList<>();//检索周边返回的列表记录1
    private List<PoiInfo> poiInfoListForSearch = new ArrayList<>();//检索周边返回的列表记录2
    private Adapter_SearchAddress adapter_searchAddress; //地址列表
    private View frlMoveCurrent; //移至当前位置
    private String cityName = "";//城市名
    private String keyword = "";//搜索关键词
    /**
     * Map center read when a status change finishes; it is the point sent for reverse geocoding.
     */
    private LatLng center;
    private String mBitmapPath = "";

    private String myCityName = "";//手机定位的城市

    boolean isFirstLoc = true; // 是否首次定位
    private Marker marker;
    /**
     * Any touch sets this to true and addMarker sets it to false. Together with an empty list it
     * decides whether a finished map move triggers a new reverse geocode.
     */
    private boolean moveTouchMap;


    /**
     * Names the snapshot file after the current time down to the second.
     */
    private SimpleDateFormat sdName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");//设置日期显示的格式

    /**
     * These four values form the result returned on confirm. A row tap fills all four; the
     * city-picker result sets the coordinates and blanks the two names.
     */
    String addressName = "", address = "", longitudeString = "", latitudeString = ""; //地址名、地址、经、纬度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        interceptTouch = true;
        setContentView(R.layout.activity_map_address);
        init();
    }


    /**
     * Order matters: views must be found before listener() attaches to them, and mGeoCoder must
     * exist before listener() sets its callback and before a location fix can call reverseGeoCode.
     */
    private void init() {

        //初始化控件

        et_keyword = (TextView) findViewById(R.id.et_keyword);

        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);//百度地图右下角的“+”,"-"
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//地图为普通图模式


        lv_searchAddress = (ListView) findViewById(R.id.lv_searchAddress);

        frlMoveCurrent = findViewById(R.id.frlMoveCurrent);

        mCommTitle = (CommonTitleView) findViewById(R.id.mCommTitle);

        // 初始化地理编码服务
        mGeoCoder = GeoCoder.newInstance();

        // 初始化检索对象
        mPoiSearch = PoiSearch.newInstance();
        // POI callbacks come back to this activity; of the four, only the two detail callbacks do
        // anything.
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        //启动定位
        mBaiduMap.setMyLocationEnabled(true);
        // Location is asynchronous. Fixes arrive later in MyLocationListener.onReceiveLocation.
        initLocation();

        listener();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void listener() {

        //将地图移至当前位置
        frlMoveCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLatLng == null) {
                    return;
                }
                // Emptying the list makes the move that addMarker starts geocode the new center
                // when it finishes, even though addMarker resets moveTouchMap.
                if (poiInfoListForGeoCoder != null) {
                    poiInfoListForGeoCoder.clear();
                }
                addMarker(currentLatLng);

            }
        });

        // The result comes back under request code 1100 in onActivityResult.
        findViewById(R.id.tv_change_city).setOnClickListener(v -> startActivityForResult(
                new Intent(mContext, ShopPoiActivity.class).putExtra("myCityName", myCityName), USER_CITY_CHANGE));

        //搜索框点击事件
        et_keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddressSearchActivity.class);
                intent.putExtra("cityName", cityName);
                intent.putExtra("currentLatLng", currentLatLng);
                // Request 11: when the result is RESULT_OK, onActivityResult reads a "latlng"
                // parcelable from it.
                startActivityForResult(intent, 11);
            }
        });


        //地理反编码
        //Geo搜索
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Clearing first means an error result shows an empty list rather than the old
                // candidates. initGeoCoderListView rebuilds the list in both cases.
                if (poiInfoListForGeoCoder != null) {
                    poiInfoListForGeoCoder.clear();
                }
                if (result.error.equals(SearchResult.ERRORNO.NO_ERROR)) {
                    YJLog.i("info", "gh1===========");
                    ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
                    // cityName follows the geocoded map center, so later searches use the city
                    // being viewed. myCityName stays the city from the device fix.
                    cityName = address.city;
                    if (result.getPoiList() != null) {
                        poiInfoListForGeoCoder = result.getPoiList();
                        YJLog.i("info", "gh3===========" + poiInfoListForGeoCoder);
                    }

                } else {
                    YJLog.i("info", "gh2a===========" + result.error);
                    Toast.makeText(mContext, "该位置范围内无信息", Toast.LENGTH_SHORT).show();
                }

                // A new adapter is built on every result, which drops any row highlight.
                // addressName and the other result fields still hold the earlier choice.
                initGeoCoderListView();
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }
        });


        //确认选择的地址并返回
        mCommTitle.setBtnRightOnclickListener(view -> {
            // addressName starts empty and is set only when a list row is tapped. When
            // it is blank, confirming is refused.
            if (YJUtils.isBlankOrNull(addressName)) {
                Toast.makeText(mContext, "请选择地址", Toast.LENGTH_SHORT).show();
                return;
            }

            //地图截屏处理
            mBaiduMap.snapshot(bitmap -> {
                mBitmapPath = YJUtils.bitmap2File(bitmap, sdName.format(new Date()));
                YJLog.i("info", "m_bitmap============" + String.valueOf(bitmap));

                Intent intent = new Intent();
                intent.putExtra("bitmapString", mBitmapPath);
                intent.putExtra("addressName", addressName);
                intent.putExtra("address", address);
                intent.putExtra("longitudeString", longitudeString);
                intent.putExtra("latitudeString", latitudeString);

                setResult(RESULT_OK, intent);
                finish();
            });
        });


        /**
         * 地图触摸事件监听，标记用户手动移动了地图
         */
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Any touch sets the flag, including a tap that does not move the map.
                moveTouchMap = true;
            }
        });

        /**
         * 监听地图状态变化
         */
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            //地图状态改变开始时触发
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                Log.e(TAG, "地图状态改变开始时：" + i);

            }

            //地图状态改变结束时触发
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Reads the live map status rather than the callback argument.
                center = mBaiduMap.getMapStatus().target;
                Log.i(TAG, "onMapStatusChangeFinish: " + moveTouchMap);

                //触摸过地图或列表为空时发起地址逆编码请求
                if (moveTouchMap || poiInfoListForGeoCoder.isEmpty()) {
                    if (poiInfoListForGeoCoder != null) {
                        poiInfoListForGeoCoder.clear();
                    }
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
                }

            }

            //地图状态改变时触发
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

        });
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        option = new LocationClientOption();
        // Together with setOpenGps(true) and setLocationNotify(true), GPS results are reported
        // repeatedly, so navigateTo runs on every update.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll");//设置坐标类型
//可选，设置是否使用gps，默认false
        option.setOpenGps(true);
//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
//可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);
//可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
//可选，设置是否允许模拟GPS结果
        option.setEnableSimulateGps(false);
//可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
//可选，设置是否需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);//开启返回的位置信息
        mLocationClient.setLocOption(option); //设置定位配置给定位客户端
//注册监听
        mLocationClient.registerLocationListener(myListener);
        // start() returns at once; any fix is delivered later on myListener.
        mLocationClient.start();//启动定位
    }

    /**
     * 定位(移动地图到指定区域)
     */
    private void navigateTo(BDLocation location) {

        // Only the first fix moves the camera (zoom 17) and starts a geocode. Every fix updates
        // the location dot.
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        location.getAddrStr();

        if (isFirstLocation) {
            currentLatLng = new LatLng(latitude, longitude);
            MapStatus mapStatus = new MapStatus.Builder().target(currentLatLng).zoom(17f).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            isFirstLocation = false;

            // The animation started above also ends in onMapStatusChangeFinish, which geocodes the
            // center too if the list is still empty at that moment.
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng));
        }

        // 设置定位数据
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(location.getLatitude());
        builder.longitude(location.getLongitude());
        MyLocationData myLocationData = builder.build();
        mBaiduMap.setMyLocationData(myLocationData);
    }

    @Override
    public void SearchAdressListener(int position, PoiInfo info) {
        // The adapter is re-created on every geocode, so this marks the row in the adapter that is
        // currently shown.
        adapter_searchAddress.setSelectedPosition(position); //设置选中位置
        addressName = info.getName();
        address = info.getAddress();
        longitudeString = String.valueOf(info.getLocation().longitude);
        latitudeString = String.valueOf(info.getLocation().latitude);
        adapter_searchAddress.notifyDataSetChanged();

        // Through addMarker this re-center clears moveTouchMap, so the finished move keeps the
        // list and the choice.
        addMarker(new LatLng(info.getLocation().latitude, info.getLocation().longitude));

    }

    //将地图移至指定位置
    private void addMarker(LatLng latLng) {

        // Must come before the animation: the status-finish handler reads this flag to decide
        // whether to geocode again.
        moveTouchMap = false;
        // No marker is drawn here; the method only animates the camera to latLng at zoom 17.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(17f).build());
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }


    /**
     * 在地图显示我的当前位置
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null) {
                return;
            }

            Log.e(TAG, "当前“我”的位置：" + location.getAddrStr());
            //61 ： GPS定位结果
            //161： 网络定位结果

            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                navigateTo(location);
                cityName = location.getCity();
                // Each accepted fix overwrites both names, including a city chosen through the
                // city picker.
                myCityName = cityName;
                Log.e(TAG, "当前定位城市：" + location.getCity());

            }
        }
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiDetailResult) {

    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else {
            // Detail results are only shown as a toast and change no state.
            Toast.makeText(mContext, poiDetailResult.getName() + ": " + poiDetailResult.getAddress(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else {
            List<PoiDetailInfo> poiDetailInfoList = poiDetailResult.getPoiDetailInfoList();
            if (null == poiDetailInfoList || poiDetailInfoList.isEmpty()) {
                Toast.makeText(mContext, "抱歉，检索结果为空", Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < poiDetailInfoList.size(); i++) {
                PoiDetailInfo poiDetailInfo = poiDetailInfoList.get(i);
                if (null != poiDetailInfo) {
                    // Shows one toast for each non-null entry in the list.
                    Toast.makeText(mContext, poiDetailInfo.getName() + ": " + poiDetailInfo.getAddress(), Toast.LENGTH_SHORT).show();
                }
            }


        }

    }

    /**
     * 绘制地理编码列表
     */
    private void initGeoCoderListView() {
        // currentLatLng can still be null here if a geocode finishes before the first fix.
        adapter_searchAddress = new Adapter_SearchAddress(poiInfoListForGeoCoder, mContext, currentLatLng);
        YJLog.i("info", "poiInfoListForSearch1=============" + poiInfoListForSearch.size());
        lv_searchAddress.setAdapter(adapter_searchAddress);
        adapter_searchAddress.setSearchAdressClickListener(this);

    }

    /**
     * 发起检索请求
     */
    private void searchNearbyProcess(LatLng latLng) {
        // keyword is empty unless set elsewhere. Results are sorted nearest first and arrive in
        // onGetPoiResult.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                .keyword(keyword)   // 检索关键字
                .sortType(PoiSortType.distance_from_near_to_far)    // 排序方式
                .location(latLng).radius(radius)    // 中心点坐标、半径
                .pageCapacity(pageSize)     // 一页容量
                .pageNum(loadIndex);     // 分页编号
        mPoiSearch.searchNearby(nearbySearchOption);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Besides the map view, this unregisters and stops the location client and destroys the
        // PoiSearch and GeoCoder created in init.
        super.onDestroy();
        // 退出时销毁定位
        mMapView.onDestroy();
        mBaiduMap.setMyLocationEnabled(false);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mPoiSearch.destroy();
        mGeoCoder.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the map, the list and the choice do not change.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:

                    // When the result is RESULT_OK, data must be non-null, because it is read
                    // without a check.
                    final LatLng latlng = data.getParcelableExtra("latlng");
                    if (null != latlng) {

                        // 发起反地理编码检索
                        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));
                        addMarker(latlng);

                    }

                    break;
                // Stores the coordinates as strings and the device city. addressName and address
                // are cleared.
                case 1100:
                    // The map and the list are not updated. Because addressName is now blank,
                    // confirm is refused until a row is tapped.
                    longitudeString = data.getStringExtra("log");
                    latitudeString = data.getStringExtra("lat");
                    addressName = "";
                    address = "";
                    myCityName = data.getStringExtra("cityName");
                    break;
            }
        }
    }
}

/*
 * Runs a single location request for the fragment's lifetime. onCreate builds and starts the
 * client, and the listener stops it on the first callback. The listener then either reports
 * failure or merges the fix with saved values, and onDestroy stops the client again and detaches
 * the listener. The listener reads mLocationClient, so it relies on onCreate having set it before
 * any callback arrives.
 */
package com.solnono.veil.global.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.tools.auxTools.MmkvUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment without a view that locates the device once through Baidu location. The fix is saved
 * under the same keys as LoadingActivity uses and posted as EventBusModel LOCATION_SUCCESS_CODE
 * with an ArrayMap of latitude, longitude, address, province and city; with no fix it posts
 * LOCATION_ERROR_CODE and the host keeps its values.
 */
public class LocationFragment extends Fragment {

    /**
     * Created in onCreate and used by both the listener and onDestroy.
     */
    private LocationClient mLocationClient;

    public static LocationFragment newInstance() {
        return new LocationFragment();
    }

    /**
     * Kept in a field so the same instance can be unregistered in onDestroy.
     */
    private final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //只定位一次
            mLocationClient.stop();
            // Only GPS, network, offline and cached fix types count as success. A null location or
            // any other type code posts the error event and leaves every saved value untouched.
            if (bdLocation == null || (bdLocation.getLocType() != BDLocation.TypeGpsLocation
                    && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation
                    && bdLocation.getLocType() != BDLocation.TypeOffLineLocation
                    && bdLocation.getLocType() != BDLocation.TypeCacheLocation)) {
                EventBus.getDefault().post(new EventBusModel(null, EventBusModel.LOCATION_ERROR_CODE, null));
                return;
            }
            MmkvUtils spUtil = MmkvUtils.getInstance();
            // Latitude and longitude are always saved and reported fresh; only city, province and
            // address fall back to saved values.
            String latitude = String.valueOf(bdLocation.getLatitude());
            String longitude = String.valueOf(bdLocation.getLongitude());
            spUtil.saveString("FLAG_USER_LAT", latitude);
            spUtil.saveString("FLAG_USER_LON", longitude);

            // Without a city the last saved province and city are reported, as LoadingActivity does.
            String city = bdLocation.getCity();
            String province = bdLocation.getProvince();
            if (!TextUtils.isEmpty(city)) {
                // When a city is present, a null province is saved and reported as an empty
                // string.
                province = province == null ? "" : province;
                spUtil.saveString("FLAG_USER_CITY", city);
                spUtil.saveString("FLAG_USER_PROVINCE", province);
            } else {
                // No city means both values come from storage, so the reported province and city
                // still belong to the same earlier fix.
                city = spUtil.getString("FLAG_USER_CITY");
                province = spUtil.getString("FLAG_USER_PROVINCE");
            }
            String address = bdLocation.getAddrStr();
            if (!TextUtils.isEmpty(address)) {
                spUtil.saveString("FLAG_USER_ADDRESS", address);
            } else {
                // The address falls back on its own, independent of the city check, so it can come
                // from a different fix than the city.
                address = spUtil.getString("FLAG_USER_ADDRESS");
            }

            ArrayMap<String, String> addressMap = new ArrayMap<>();
            addressMap.put("latitude", latitude);
            addressMap.put("longitude", longitude);
            addressMap.put("address", address);
            addressMap.put("province", province);
            addressMap.put("city", city);
            EventBus.getDefault().post(new EventBusModel(null, EventBusModel.LOCATION_SUCCESS_CODE, addressMap));
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext is safe here because onCreate runs after the fragment is attached.
        mLocationClient = new LocationClient(requireContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);// 是否打开GPS
        option.setCoorType("bd09ll");// 设置返回值的坐标类型。
        // A scan span of 0 asks for one fix; the listener also stops the client on its first
        // callback.
        option.setScanSpan(0);// 只定位一次
        option.setIsNeedAddress(true);// 需要地址信息
        mLocationClient.setLocOption(option);
        // The listener is registered before start so the first result is not missed.
        mLocationClient.registerLocationListener(mListener);
        mLocationClient.start();
    }

    @Override
    public void onDestroy() {
        // Stopping again covers a fragment destroyed before any fix arrived. Unregistering keeps
        // the listener from posting events after destruction.
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(mListener);
        super.onDestroy();
    }
}

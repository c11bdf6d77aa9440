/*
 * Launch screen that sends the user onward. With no stored token it opens LoginRegisterActivity at
 * once. Otherwise onResume checks GPS and location permission and starts a single location fix.
 * The listener then passes coordinates and city, falling back to stored values, to
 * SplashPresenter.autoLogin. The reply arrives in loginSuccess, which stores the user and opens
 * registration or the main screen, or in showError, which either keeps local data or wipes it and
 * opens login. onCreate must set token, spUtil, yjp and loginConfig before the lifecycle callbacks
 * and the listener use them.
 */
package com.solnono.veil.moudle.entrance.loading;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityLoadingBinding;
import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.global.config.LoginConfig;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.entrance.SplashPresenter;
import com.solnono.veil.moudle.entrance.SplashView;
import com.solnono.veil.moudle.entrance.login.LoginActivity;
import com.solnono.veil.moudle.entrance.login.LoginRegisterActivity;
import com.solnono.veil.moudle.entrance.register.RegisterUserInfoActivity;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.OnTipsConfirmListener;
import com.solnono.veil.tools.view.dialog.TipsDialog;

public class LoadingActivity extends BaseActivity<SplashView, SplashPresenter, ActivityLoadingBinding> implements SplashView {
    private static final String TAG = "LoadingActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }
    @Override
    protected SplashPresenter getPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected ActivityLoadingBinding getViewBind() {
        return ActivityLoadingBinding.inflate(getLayoutInflater());
    }

    private LoginConfig loginConfig;
    private MmkvUtils spUtil;
    private String token;
    private YJSharedPreferences yjp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before any view is created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        JPushInterface.stopPush(this);

        spUtil = MmkvUtils.getInstance();
        yjp = YJApplication.getInstance().getSp();
        // TextUtils.isEmpty treats both null and "" as no session.
        String temp = spUtil.getString("FLAG_USER_TOKEN");
        if (TextUtils.isEmpty(temp)) {
            // 跳转到登录界面
            startActivity(new Intent(mContext, LoginRegisterActivity.class));
            finish();
        } else {
            // A non-empty token is the condition onResume checks, so location work only happens on
            // this branch.
            this.token = temp;
            
            // loginSuccess later edits and saves this config, so it must be loaded here first.
            loginConfig = getLoginConfig();
            loginConfig.getUsername();
            // initLocal only configures the client and registers the listener; onResume starts the
            // fix.
            initLocal();
        }
    }

    // 百度定位
    private LocationClientOption option = null;
    public LocationClient mLocationClient = null;
    /**
     * Set only to true and never reset, so each activity instance sends at most one autoLogin,
     * however often onResume restarts the client.
     */
    private boolean mLoginRequested = false;
    /**
     * A scan span of 0 gives a single fix per start. The client is stopped and a flag is checked so
     * a second fix cannot trigger another auto-login.
     */
    BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //停止定位
            mLocationClient.stop();
            if (mLoginRequested) {
                return;
            }
            mLoginRequested = true;
            // 纬度
            String mLat = String.valueOf(bdLocation.getLatitude());
            // 经度
            String mLng = String.valueOf(bdLocation.getLongitude());
            // 当前位置
            String mCity = bdLocation.getCity();
            String mProvince = bdLocation.getProvince();

            int locType = bdLocation.getLocType();
            // Only these four types count as a usable fix and are saved. Any other type falls back
            // to the last saved coordinates.
            if(locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                    || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeCacheLocation){
                // 保存当前经纬度
                spUtil.saveString("FLAG_USER_LAT",mLat);
                spUtil.saveString("FLAG_USER_LON",mLng);
            }else {
                mLat = spUtil.getString("FLAG_USER_LAT");
                mLng = spUtil.getString("FLAG_USER_LON");
            }

            // Province is saved only together with a non-empty city, so the stored city and
            // province always come from the same fix.
            if(!TextUtils.isEmpty(mCity)){
                spUtil.saveString("FLAG_USER_ADDRESS",mCity);
                spUtil.saveString("FLAG_USER_CITY",mCity);
                spUtil.saveString("FLAG_USER_PROVINCE",mProvince);
            }else {
                mCity = spUtil.getString("FLAG_USER_CITY");
                mProvince = spUtil.getString("FLAG_USER_PROVINCE");
            }

            Log.i(TAG, "onReceiveLocation: "+mProvince+"--city=>"+mCity+"--->"+mLat+"--->"+mLng);

            // Longitude comes before latitude to match autoLogin(lon, lat, ...). The city is also
            // sent as the address, and the device UUID is sent as the code.
            mPresenter.autoLogin(mLng,mLat, YJUtils.getUUid(),yjp.getNetIp(),mCity,
                    mProvince,mCity);
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
            Log.i(TAG, "onConnectHotSpotMessage: "+s+"---->"+i);
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            super.onLocDiagnosticMessage(i, i1, s);
            Log.i(TAG, "onLocDiagnosticMessage: "+i+"--->"+i1+"---->"+s);
        }
    };

    /**
     * 请求 系统权限
     */
    private void myRequestPermission() {
        // Request code 111 is the one onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(this,new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        },111);
    }

    /**
     * 初始化 百度定位
     */
    private void initLocal() {
        mLocationClient = new LocationClient(mContext);
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);// 是否打开GPS
        option.setCoorType("bd09ll");// 设置返回值的坐标类型。
        option.setScanSpan(0);// 只定位一次
        option.setIsNeedAddress(true);// 需要地址信息
        option.setIsNeedLocationDescribe(true);// 需要地址描述
        option.setNeedDeviceDirect(false);// 不需要设备方向
        option.setLocationNotify(false);// 不需要位置变化通知
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);// 需要位置描述
        option.setIsNeedLocationPoiList(true);// 需要兴趣列表
        option.SetIgnoreCacheException(false);
        option.setIsNeedAltitude(false); // 不需要高度信息
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(mListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs on return from the location settings screen or the permission dialog,
        // so these checks repeat each time the screen comes back.
        if (TextUtils.isEmpty(token)){
            return;
        }

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; if only network location is enabled, the GPS dialog is
        // shown.
        boolean gps= locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gps){
            /*检测是否有gps权限，对于6.0来说需要在代码里检测跳转否则无法定位*/
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                myRequestPermission();
            } else {
                startLocation();
            }
        }else{
                TipsDialog dialog = TipsDialog.newInstance("请开启gps");
                dialog.show(getSupportFragmentManager(),TipsDialog.class.getSimpleName());
                dialog.setOnTipsConfirmListener(new OnTipsConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // On return from settings, onResume checks GPS again.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent,110);
                    }
                });
            }
    }

    /*开始定位*/
    private void startLocation() {
        // The client is null when onCreate took the no-token branch. restart gives one result
        // because the scan span is 0.
        if (mLocationClient != null) {
            // 启动定位
            mLocationClient.restart();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // A single denied entry is enough to set the flag. An empty grantResults array, as on
            // a cancelled request, leaves it false, and location then starts.
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int grantResult: grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED){
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss){//如果有没有被允许的权限
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("为了更好的体验,建议允许此权限");
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //这里会执行关闭的方法
                        dialog.dismiss();
                        // Each dismissal asks again for the same three permissions, so the prompt
                        // returns until they are granted.
                        myRequestPermission();
                    }
                });
                builder.show();
            }else {
                //权限请求成功
                startLocation();
            }
        }
    }

    @Override
    public void showError(ApiResponse response) {
        // 网络失败不是登录失效：保留本地用户数据，按上次登录的资料进入
        if (response.code == ApiResponse.ERROR_CODE) {
            startActivity(new Intent(mContext, "-1".equals(yjp.getUserSex()) ? RegisterUserInfoActivity.class : MainActivity.class));
            finish();
            return;
        }
        // 清除本地用户数据
        MmkvUtils.getInstance().clearAll();
        MainAppDatabase.getInstance(LoadingActivity.this).getSysMgDao().deleteAll();

        // 跳转到登录界面
        startActivity(new Intent(LoadingActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void loginSuccess(BaseUserBean bean) {

        // yjp is normally set in onCreate; it is fetched again here if it is still null.
        if(yjp == null){
            yjp = YJApplication.getInstance().getSp();
        }

        // The whole bean is stored as JSON, and selected fields are also stored as strings; for
        // example, sex -1 is stored as "-1", the value showError compares against.
        yjp.saveUserBasicData(JSON.toJSONString(bean));
        yjp.saveUserToken(bean.getToken());
        yjp.saveUserSex(String.valueOf(bean.getSex()));
        yjp.saveUserId(String.valueOf(bean.getId()));
        yjp.saveUserPhotoId(String.valueOf(bean.getPhotoId()));

        // 账号,密码
        String mUserName = bean.getId()+"@203.0.113.10";
        loginConfig.setUsername(mUserName);
        loginConfig.setPassword("<IM_PASSWORD>");

        // The config is marked as no longer first start and then saved along with the new
        // credentials.
        loginConfig.setFirstStart(false);
        // 保存当前登录信息
        saveLoginConfig(loginConfig);

        // Sex -1 opens RegisterUserInfoActivity; any other value opens MainActivity. Both paths
        // finish this screen.
        if(bean.getSex() == -1){
            startActivity(new Intent(mContext, RegisterUserInfoActivity.class));
            finish();
        }else {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mListener != null){
            if (mLocationClient != null) {
                // 退出时注销定位监听
                mLocationClient.stop();
                mLocationClient.unRegisterLocationListener(mListener);
            }
            mListener = null;
        }
        super.onDestroy();
    }
}

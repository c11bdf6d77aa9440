/*
 * Runs the automatic login for the splash screen: it sends location and device data to the API and
 * reports the outcome to a SplashView.
 */
package com.solnono.veil.moudle.entrance;

import android.os.Build;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.global.baseActivity.BasePresenter;
import com.solnono.veil.global.logger.YJLog;

/**
 * Splash 开屏 Presenter
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    public static final String TAG = "SplashPresenter";

    /**
     * Arguments are passed on unchanged, plus the fixed version "1.1.0" and a device string; for
     * example, brand "X" with release "13" gives "X-13".
     */
    public void autoLogin(String lon, String lat, String code, String ip, String city,
                            String province, String address) {
        mView.loading();
        mApi.autoLogin(
                lon,lat,code,ip,city,province,address,
                "1.1.0",Build.BRAND+"-"+Build.VERSION.RELEASE)
                .observe(getOwner(), response -> {
            // Dismissed before any check so every outcome hides the loading state. A code of 99999
            // is passed to showError unchanged, while a false result or null data is wrapped
            // around the body.
            mView.dismiss();
            if (99999 == response.code) {
                mView.showError(response);
                return;
            }

            BaseRespon<BaseUserBean> body = response.getBody();
            if (!body.isResult()) {
                mView.showError(new ApiResponse<BaseRespon<BaseUserBean>>(body));
                return;
            }
            BaseUserBean result = body.getData();

            if (result == null) {
                mView.showError(new ApiResponse<BaseRespon<BaseUserBean>>(body));
                return;
            }

            mView.loginSuccess(result);
        });
        YJLog.d(TAG," ---> autoLogin() ip: "+ip);
    }
}

/*
 * Base presenter that binds to a view and a lifecycle owner, fetches its API service and observes
 * that owner's lifecycle. Subclasses wrap request LiveData with exceute, which shows loading at
 * once and sends each response through filterData. That method hides loading and either returns
 * the payload or reports the failure and returns null. Stop hides loading, and destroy detaches
 * everything.
 */
package com.solnono.veil.global.baseActivity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Transformations;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.moudle.entrance.login.LoginActivity;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.auxTools.AppManager;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.net.ApiService;

/**
 * activity数据请求和回调处理
 */
public abstract class BasePresenter<V extends BaseView> implements LifecycleObserver {

    private static final String TAG = "BasePresenter";

    protected V          mView;
    protected ApiService mApi;
    private boolean isFinish = false;

    protected LifecycleOwner mLifecycleOwner;

    public void onAttach(V v, LifecycleOwner owner) {
        mView = v;
        mLifecycleOwner = owner;
        mApi = Api.request();
        owner.getLifecycle().addObserver(this);
    }

    /**
     * 回调给view层
     */
    protected <X, T> LiveData<T> exceute(LiveData<X> liveData, T erress) {
        if (mView != null) {
            mView.loading();
        }

        return Transformations.map(liveData, x -> filterData((ApiResponse<BaseRespon<T>>) x));
    }

    /**
     * 回调给view层
     */
    protected <X, T> LiveData<T> exceute2(LiveData<X> liveData, Class<T> erress) {
        if (mView != null) {
            mView.loading();
        }

        return Transformations.map(liveData, x -> filterData((ApiResponse<BaseRespon<T>>) x));
    }

    /**
     * 对过滤后得到的数据进行判断
     */
    public <T> T filterData(ApiResponse<BaseRespon<T>> response) {
        mView.dismiss();
        // A response code of 99999 is shown as an error using the raw response, without reading
        // its body.
        if (response.code == 99999) {
            mView.showError(response);
            return null;
        }

        BaseRespon<T> baseRespon = response.getBody();
        if (baseRespon.isResult()) {
            return baseRespon.getData();
        } else if (baseRespon.getCode() != 0) {
            //登录信息过期
            ToastUtils.showShort(baseRespon.getMessage());
            jumpToLogin();
        } else {
            mView.showError(new ApiResponse<T>(baseRespon));
        }
        return null;
    }

    protected LifecycleOwner getOwner() {
        return mLifecycleOwner;
    }

    /**
     * 生命周期事件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate() {
        Log.i(TAG, "onCreate: ");
    }

    ;

    /**
     * 生命周期事件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume() {
        isFinish = false;
    }

    ;

    /**
     * 生命周期事件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause() {

    }

    ;

    /**
     * 生命周期事件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop() {
        Log.i(TAG, "onStop: ");
        // Hides any loading dialog when the owner stops, so none remains after the user leaves the
        // screen.
        mView.dismiss();
    }

    ;

    /**
     * 生命周期事件
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestory() {
        isFinish = true;
        mView = null;
        // The observer is removed before mLifecycleOwner is cleared, since the owner is needed to
        // reach its lifecycle.
        mLifecycleOwner.getLifecycle().removeObserver(this);
        mApi = null;
        mLifecycleOwner = null;
        Log.i(TAG, "onDestory: ");
    }

    ;

    /**
     * Synchronized and guarded against a LoginActivity already on top, compared by simple class
     * name, so repeated failures do not stack login screens; the stack is cleared first only when
     * a MainActivity is in it.
     */
    private synchronized void jumpToLogin() {
        YJLog.i(TAG, "WA2==================");
        Activity ac = AppManager.getInstance().currentActivity();
        if (ac != null) {
            if (ac.getClass().getSimpleName().equals(LoginActivity.class.getSimpleName())) {
                return;
            }
        }
        if (AppManager.getInstance().hasActivity(MainActivity.class)) {
            AppManager.getInstance().finishAllActivity();
        }
        Intent intent = new Intent(YJApplication.getInstance(), LoginActivity.class);
        // The activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("LoginActivity", "LoginActivity");
        YJApplication.getInstance().startActivity(intent);
    }

}

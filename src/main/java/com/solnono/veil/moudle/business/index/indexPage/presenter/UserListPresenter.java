/*
 * Loads the home user list and sends likes through mApi, and passes each result to the attached
 * UserListView or to a toast. Both methods observe the response with getOwner(), so results arrive
 * in the callback and are not returned. A response code of 99999 is treated as failure before the
 * body is read. Otherwise the body's isResult flag picks the success path or the error path.
 */
package com.solnono.veil.moudle.business.index.indexPage.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.baseActivity.BasePresenter;
import com.solnono.veil.moudle.business.index.indexPage.view.UserListView;
import com.solnono.veil.tools.auxTools.ToastUtils;

import java.util.List;

public class UserListPresenter extends BasePresenter<UserListView>{
    private static final String TAG = "UserListPresenter";
    @Override
    protected void onCreate() {
        super.onCreate();
    }

    /**
     * @param lat           纬度
     * @param lon           经度
     * @param changeSex     性别筛选
     * @param type          列表类型
     * @param pageIndex     页码，记录从0开始
     **/
    public void getHomeList(String lat, String lon, String changeSex,String type, int pageIndex) {
        // Null or empty coordinates are sent as null, so a blank stored location reaches mApi as
        // null rather than as an empty string.
        String latNull = null;
        if (!TextUtils.isEmpty(lat)){
            latNull = lat;
        }
        String lonNull = null;
        if (!TextUtils.isEmpty(lon)){
            lonNull = lon;
        }
        Log.i(TAG, "getHomeList: "+lonNull+"---->"+latNull+"-->changeSex="+changeSex+"-->type="+type+"--->pageIndex="+pageIndex);
        mApi.getHomeList(latNull, lonNull, changeSex, type, pageIndex).observe(getOwner(), response -> {
            if (response.code == 99999){
                ToastUtils.showShort(response.msg);
                mView.showError(response);
            }else {
                BaseRespon<List<UserListBean>> userListBeanBaseRespon = response.getBody();
                // When isResult is false, the body is wrapped in a new ApiResponse so that
                // showError gets the same type as in the 99999 branch.
                if (userListBeanBaseRespon.isResult()){
                    mView.initUserList(userListBeanBaseRespon.getData(),userListBeanBaseRespon.getPrompt());
                }else {
                    mView.showError(new ApiResponse<>(userListBeanBaseRespon));
                    ToastUtils.showShort(userListBeanBaseRespon.getMessage());
                }
            }
        });
    }

    public void doLike(String userId){
        mApi.doLike(userId).observe(getOwner(), response -> {
            if (response.code == 99999){
                ToastUtils.showShort(response.msg);
            }else {
                BaseRespon<String> baseRespon = response.getBody();
                // Only a successful like shows the server message. A false isResult gives no
                // feedback, and unlike getHomeList there is no view callback.
                if (baseRespon.isResult()){
                    ToastUtils.showShort(baseRespon.getMessage());
                }
            }
        });
    }
}

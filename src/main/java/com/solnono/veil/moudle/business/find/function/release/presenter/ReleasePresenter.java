/*
 * Each method calls one mApi endpoint that returns LiveData and observes it with getOwner() as the
 * lifecycle owner, so results reach the ReleaseView only while that owner is active. uploadImage
 * passes the raw response on for the activity to judge. sendDynamic handles success and failure
 * itself. The three getters go through filterData and leave the view untouched when it yields
 * null.
 */
package com.solnono.veil.moudle.business.find.function.release.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.ReleaseParamBean;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.db.bean.TaskDoneBean;
import com.solnono.veil.db.bean.UploadImageBean;
import com.solnono.veil.global.baseActivity.BasePresenter;
import com.solnono.veil.moudle.business.find.function.release.view.ReleaseView;
import com.solnono.veil.tools.auxTools.ToastUtils;

import okhttp3.MultipartBody;

public class ReleasePresenter extends BasePresenter<ReleaseView> {

    public ReleasePresenter() {
    }

    public void uploadImage(MultipartBody.Part mPart,String type) {
        LiveData<ApiResponse<BaseRespon<UploadImageBean>>> live = mApi.uploadImage(mPart,type);
        // Every response goes to uploadResult, whether it succeeded or not, because the activity
        // must count each one before it can send the post.
        live.observe(getOwner(), new Observer<ApiResponse<BaseRespon<UploadImageBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRespon<UploadImageBean>> response) {
                mView.uploadResult(response);
            }
        });
    }

    public void sendDynamic(String content, String typeId, String images, String lng, String lat, String froms, String toes, String frome, String toe, String days, String price,  String isContact,  String address,String repeat) {
        // repeat is accepted but is not passed to submitFrom. The other thirteen values go through
        // in the same order they were received.
        LiveData<ApiResponse<BaseRespon<TaskDoneBean>>> live = mApi.submitFrom(content, typeId, images, lng, lat, froms, toes, frome, toe, days, price,  isContact,  address);
        live.observe(getOwner(), response -> {
            // On code 99999 the loading state is dismissed and the response message is shown as a
            // toast. submitSuccess is not called, so the screen stays open.
            if (response.code == 99999) {
                mView.dismiss();
                ToastUtils.showShort(response.msg);
            } else {
                BaseRespon<TaskDoneBean> respon = response.getBody();
                if (respon.isResult()){
                    // isTip is passed on as the int that the activity puts into its refresh
                    // broadcast.
                    mView.submitSuccess(respon.getData().getIsTip());
                }else {
                    ToastUtils.showShort(respon.getMessage());
                    // The failed body is wrapped again so that showError receives the same
                    // ApiResponse type it gets for other errors.
                    mView.showError(new ApiResponse<>(respon));
                }
            }
        });
    }

    public void getReleaseParam() {
        LiveData<ApiResponse<BaseRespon<ReleaseParamBean>>> liveData = mApi.getReleaseParam();
        liveData.observe(getOwner(), response -> {
            ReleaseParamBean data = filterData(response);
            if (data == null) {
                return;
            }
            mView.showReleaseParam(data);
        });
    }

    public void getMyUserInfoById(String userId) {
        if (null != mView)
            mView.loading();
        LiveData<ApiResponse<BaseRespon<BaseUserBean>>> liveData = mApi.getMyUserInfoById(userId);
        liveData.observe(getOwner(), response -> {
            BaseUserBean data = filterData(response);
            if (data == null) return;
            mView.showMyUserDetail(data);
        });
    }

    public void getUserMonery() {
        mView.loading();
        LiveData<ApiResponse<BaseRespon<ShowWallet>>> liveData = mApi.getMyWallet();
        liveData.observe(getOwner(), response -> {
            ShowWallet data = filterData(response);
            if (data == null) return;
            mView.showMyMonery(data);
        });
    }
}

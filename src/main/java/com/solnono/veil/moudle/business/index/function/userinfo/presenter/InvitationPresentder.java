/*
 * Sends invitation-related requests and reports their results to an InvitationView. Each call
 * observes its response against getOwner(), so the callbacks follow that lifecycle owner. Upload
 * responses pass to the view unfiltered, and the wallet goes through filterData. A submission
 * checks the response code and the body's result flag itself.
 */
package com.solnono.veil.moudle.business.index.function.userinfo.presenter;

import androidx.lifecycle.Observer;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.db.bean.UploadImageBean;
import com.solnono.veil.global.baseActivity.BasePresenter;
import com.solnono.veil.moudle.business.index.function.userinfo.view.InvitationView;
import com.solnono.veil.tools.auxTools.ToastUtils;

import okhttp3.MultipartBody;

public class InvitationPresentder extends BasePresenter<InvitationView> {

    public void uploadImage(MultipartBody.Part part, String type) {
        mApi.uploadImage(part, type).observe(getOwner(), new Observer<ApiResponse<BaseRespon<UploadImageBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRespon<UploadImageBean>> response) {
                mView.uploadResult(response);
            }
        });
    }

    public void getMyWallet() {
        // Loading is shown before the request and dismissed on every response. showWallet is
        // skipped when filterData yields null.
        mView.loading();
        mApi.getMyWallet().observe(getOwner(), response -> {
            mView.dismiss();
            ShowWallet bean = filterData(response);
            if (bean == null) {
                return;
            }
            mView.showWallet(bean);
        });
    }

    public void submitInvitation(String name, String mobile, String zhiwei, String gongsi, String chengshi, String qq, String yaoyueContent, String remark) {
        mApi.submitInvitation(name, mobile, zhiwei, gongsi, chengshi, qq, yaoyueContent, remark).observe(getOwner(), response -> {
            // Dismisses although this method shows no loading itself. Code 99999 toasts the
            // response message and returns before the body is read. Otherwise a true result calls
            // submitSuccess and a false one toasts the body's message.
            mView.dismiss();
            if (response.code == 99999){
                ToastUtils.showShort(response.msg);
                return;
            }
            BaseRespon data =  response.getBody();
            if (data.isResult()){
                mView.submitSuccess();
            }else {
                ToastUtils.showShort(data.getMessage());
            }
        });
    }
}

/*
 * Presenter for the share-to-earn page that requests the header data, the red-packet list by type,
 * award claims, the share code and an agreement URL from mApi. Each request is observed with
 * getOwner(), and its result goes to the matching ShareView method. loading() is shown first for
 * claims, the share code and the agreement URL.
 */
package com.solnono.veil.moudle.business.share.presenter;

import android.text.TextUtils;

import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.ShareCodeBean;
import com.solnono.veil.db.bean.ShareRedBean;
import com.solnono.veil.global.baseActivity.BasePresenter;
import com.solnono.veil.moudle.business.share.view.ShareView;
import com.solnono.veil.tools.auxTools.ToastUtils;

import java.util.List;

public class SharePresenter extends BasePresenter<ShareView> {

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    // 获取分享赚大钱首页的数据
    public void getShareRedBean() {
        mApi.getShareRedBean().observe(getOwner(), response -> {
            ShareRedBean data = filterData(response);
            if (data == null)return;
            mView.showShareRedBean(data);
        });
    }

    // 获取分享赚大钱红包列表数据
    public void getShareRedList(int type) {
        mApi.getShareRedList(type).observe(getOwner(),response -> {
           List data = filterData(response);
           if(data == null) return;
            mView.showShareRedList(data);
        });

    }

    public void getAward(int treasureBoxType, int configId) {
        mView.loading();
        mApi.getAward(treasureBoxType, configId).observe(getOwner(), response -> {
            // The loading view is dismissed on every response before any branch, so both the error
            // path and the result path close it.
            mView.dismiss();
            // Response code 99999 goes straight to showError. Any other code is read as a body
            // whose result flag decides between success and a toast of its message.
            if (response.code == 99999) {
                mView.showError(response);
            } else {
                BaseRespon baseRespon = response.getBody();
                if (baseRespon.isResult()) {
                    // configId is passed back so the view knows which configuration was claimed.
                    mView.getAwardSuccess(configId);
                } else {
                    ToastUtils.showShort(baseRespon.getMessage());
                }
            }
        });
    }

    public void getShareCode() {
        mView.loading();
        mApi.getShareCode().observe(getOwner(), response -> {
            ShareCodeBean data = filterData(response);
            if(data == null)return;
            mView.getCodeSuccess(data);
        });
    }

    public void getAgreementUrl(int code) {
        mView.loading();
        mApi.getAgreementUrl(code).observe(getOwner(), response -> {
            String data = filterData(response);
            // An empty or null URL is dropped without calling the view.
            if (TextUtils.isEmpty(data))return;
            mView.getAgreementUrlSuccess(data);
        });
    }

}

package com.solnono.veil.moudle.business.index.function.userinfo.view;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.db.bean.UploadImageBean;
import com.solnono.veil.global.baseActivity.BaseView;

/**
 * 约会邀请页面的回调，由 InvitationPresentder 调用。
 */
public interface InvitationView extends BaseView {

    /**
     * 单张图片的上传结果，未经过滤
     */
    void uploadResult(ApiResponse<BaseRespon<UploadImageBean>> response);

    /**
     * 我的钱包
     */
    void showWallet(ShowWallet wallet);

    /**
     * 邀请发送成功
     */
    void submitSuccess();
}

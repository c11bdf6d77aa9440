/*
 * Declares the callbacks a release screen implements so its presenter can hand back release
 * parameters, submit results and image-upload responses.
 */
package com.solnono.veil.moudle.business.find.function.release.view;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.ReleaseParamBean;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.db.bean.UploadImageBean;
import com.solnono.veil.global.baseActivity.BaseView;

public interface ReleaseView extends BaseView {

    public void  showReleaseParam(ReleaseParamBean bean);
    public void  submitSuccess(int flag);
    public void  uploadResult(ApiResponse<BaseRespon<UploadImageBean>> response);
    /**
     * Wallet and user-detail callbacks default to no-ops, so implementers override them only when
     * they show that data.
     */
    default void  showMyMonery(ShowWallet data){}
    default void  showMyUserDetail(BaseUserBean bean){}
}

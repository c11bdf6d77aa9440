/*
 * Drives the change-phone screen: it sends a verification code and then sets the new number with
 * that code. Each request calls refreshView with false before it starts and true when the reply
 * arrives, using flag 0 for the code request and flag 1 for the update.
 */
package com.solnono.veil.moudle.business.mine.function.presenter;

import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.global.baseActivity.BasePresenter;
import com.solnono.veil.moudle.business.mine.function.view.UpdatePhoneView;
import com.solnono.veil.tools.auxTools.ToastUtils;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {

    public void sendCode(String phone) {
        mView.refreshView(0, false);
        mApi.sendBindCode(phone).observe(getOwner(), apiResponse -> {
            mView.refreshView(0, true);
            // Code 99999 is checked before the body is read, and its message is shown unchanged.
            if (apiResponse.code == 99999) {
                ToastUtils.showShort(apiResponse.msg);
                return;
            }
            BaseRespon respon = apiResponse.getBody();
            // A missing body or a false result shows nothing.
            if (null == respon) return;
            if (respon.isResult()) {
                ToastUtils.showShort("验证码发送成功");
            }
        });
    }

    public void setMobile(String phone, String code) {
        mView.loading();
        mView.refreshView(1, false);
        mApi.setMobile(phone, code).observe(getOwner(), apiResponse -> {
            mView.dismiss();
            mView.refreshView(1, true);
            // A null result from filterData stops here, so updateSuccess runs only when a user
            // bean comes back.
            BaseUserBean bean = filterData(apiResponse);
            if (null == bean) return;
            ToastUtils.showShort("修改成功");
            mView.updateSuccess(bean);

        });
    }
}

/*
 * Presenter for the invitation page that loads one page of invitation earnings and the user's
 * share code from mApi. Each result is observed with getOwner() as the lifecycle owner, and the
 * filtered data is passed to the view.
 */
package com.solnono.veil.moudle.business.share.presenter;

import com.solnono.veil.db.bean.InvitationMoneryBean;
import com.solnono.veil.db.bean.ShareCodeBean;
import com.solnono.veil.global.baseActivity.BasePresenter;
import com.solnono.veil.moudle.business.share.view.InvitationNumView;

import java.util.List;

public class InvitationNumPresenter extends BasePresenter<InvitationNumView> {
    public void inviteEarnings(int pageNum) {
        mApi.inviteEarnings(pageNum).observe(getOwner(), response -> {
            List<InvitationMoneryBean> data = filterData(response);
            // A null result from filterData leaves the view unchanged.
            if (data == null) {
                return;
            }
            mView.showMonery(data);
        });
    }

    public void getShareCode() {
        mView.loading();
        mApi.getShareCode().observe(getOwner(), response -> {
            ShareCodeBean data = filterData(response);
            if (data == null) {
                return;
            }
            mView.getCodeSuccess(data);
        });
    }
}

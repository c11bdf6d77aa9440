/*
 * Callbacks that deliver a ShareCodeBean and a list of InvitationMoneryBean entries to the view
 * implementing this interface.
 */
package com.solnono.veil.moudle.business.share.view;

import com.solnono.veil.db.bean.InvitationMoneryBean;
import com.solnono.veil.db.bean.ShareCodeBean;
import com.solnono.veil.global.baseActivity.BaseView;

import java.util.List;

public interface InvitationNumView extends BaseView {
    public void getCodeSuccess(ShareCodeBean bean);

    public void showMonery(List<InvitationMoneryBean> list);
}

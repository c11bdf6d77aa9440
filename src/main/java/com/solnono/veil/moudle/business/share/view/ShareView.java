/*
 * Share-screen callbacks for the share code, ShareRedBean, ShareRedMoneryNumBean list, an int
 * award and an agreement URL. Every method is a default no-op, so an implementing view overrides
 * only the callbacks it uses.
 */
package com.solnono.veil.moudle.business.share.view;

import com.solnono.veil.db.bean.ShareCodeBean;
import com.solnono.veil.db.bean.ShareRedBean;
import com.solnono.veil.db.bean.ShareRedMoneryNumBean;
import com.solnono.veil.global.baseActivity.BaseView;

import java.util.List;

public interface ShareView extends BaseView {
    default public void getCodeSuccess(ShareCodeBean bean){

    }

    default public void showShareRedBean(ShareRedBean bean){

    }

    default public void showShareRedList(List<ShareRedMoneryNumBean> list){

    }

    default public void getAwardSuccess(int award){

    }

    default public void getAgreementUrlSuccess(String url){

    }
}

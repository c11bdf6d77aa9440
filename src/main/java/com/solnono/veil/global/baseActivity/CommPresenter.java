/*
 * Presenter that fetches one user's coupons and passes the list to its CommView.
 */
package com.solnono.veil.global.baseActivity;

import com.solnono.veil.db.bean.CouponBean;

import java.util.List;

public class CommPresenter extends BasePresenter<CommView> {
    /**
     * 查询优惠券
     */
    public void queryCoupons(int userId) {
        // Null from filterData means the error was already reported, so nothing is shown.
        mApi.queryCoupons(userId).observe(getOwner(), response -> {
            List<CouponBean> couponBeans = filterData(response);
            if (couponBeans == null) {
                return;
            }
            mView.showCoupons(couponBeans);
        });
    }
}

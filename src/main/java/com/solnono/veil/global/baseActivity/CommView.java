/*
 * View callback that receives the coupon list; by default it does nothing.
 */
package com.solnono.veil.global.baseActivity;

import com.solnono.veil.db.bean.CouponBean;

import java.util.List;

public interface CommView extends BaseView {
    default void showCoupons(List<CouponBean> couponBeans){}
}

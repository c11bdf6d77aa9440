/*
 * Callback that receives the chosen CouponBean and its position in the list.
 */
package com.solnono.veil.tools.interfaceListener;

import com.solnono.veil.db.bean.CouponBean;

public interface OnSelectCouponListener {
    void onSelectCoupon(CouponBean bean,int position);
}

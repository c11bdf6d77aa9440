/*
 * Callback that receives the clicked view, its list position and its ChargeBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.ChargeBean;

public interface ReChargeOnClickListener {

    void OnItemClickListener(View view, int position, ChargeBean signUpBean);

}

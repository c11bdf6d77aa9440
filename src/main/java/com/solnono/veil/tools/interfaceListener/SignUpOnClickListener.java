/*
 * Callback that receives the clicked view, its list position and its SignUpBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.SignUpBean;

public interface SignUpOnClickListener {

    void OnItemClickListener(View view, int position, SignUpBean signUpBean);

}

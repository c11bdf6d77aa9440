/*
 * Callback that receives the clicked view, its list position and its ReWardBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.ReWardBean;

public interface ReWardOnClickListener {

    void OnItemClickListener(View view, int position, ReWardBean reWardBean);

}

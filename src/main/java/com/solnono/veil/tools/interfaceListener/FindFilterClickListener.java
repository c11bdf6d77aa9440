/*
 * Callback that receives the clicked view, its position and its FindFilterBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.FindFilterBean;

public interface FindFilterClickListener {

    void OnItemClickListener(View view, int position, FindFilterBean bean);


}

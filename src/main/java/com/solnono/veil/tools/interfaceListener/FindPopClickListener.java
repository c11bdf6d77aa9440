/*
 * Callback that receives the clicked view, its list position and its PopDtBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.PopDtBean;

public interface FindPopClickListener {

    void OnItemClickListener(View view, int position, PopDtBean bean);


}

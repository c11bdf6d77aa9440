/*
 * Callback that receives the clicked view, its position and its EvaBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.EvaBean;

public interface EvaClickListener {

    void OnItemClickListener(View view, int position, EvaBean bean);


}

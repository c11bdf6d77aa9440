/*
 * Callback that receives the clicked view, its list position and its ChartHisBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.global.gloadbean.ChartHisBean;

public interface RecentSysClickListener {

    void OnItemClickListener(View view, int position, ChartHisBean bean);

}

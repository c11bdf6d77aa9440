/*
 * Callback that receives the clicked view, its position and the ChartHisBean behind it.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.global.gloadbean.ChartHisBean;

public interface RecentChartClickListener {

    void OnItemClickListener(View view, int position, ChartHisBean bean);

}

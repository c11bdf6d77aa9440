/*
 * Callback that receives the clicked view, its list position and its ReportBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.ReportBean;

public interface ReportOnClickListener {

    void OnItemClickListener(View view, int position, ReportBean bean);

}

/*
 * Callback that receives the clicked view, its list position and its TimeBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.TimeBean;

public interface TimeReleaseOnClickListener {

    void OnItemClickListener(View view, int position, TimeBean timeBean);

}

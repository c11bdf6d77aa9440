/*
 * Callback that receives the clicked view, its list position and its DynamicBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.DynamicBean;

public interface FindDynamicClickListener {

    void OnItemClickListener(View view, int position, DynamicBean bean);

}

/*
 * Callback that receives the clicked view, its list position and its ActiveBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.ActiveBean;

public interface FindActiveClickListener {

    void OnItemClickListener(View view, int position, ActiveBean bean);

}

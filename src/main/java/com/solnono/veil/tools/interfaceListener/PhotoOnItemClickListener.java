/*
 * Callback that receives the clicked view, its list position and its PhotoBean.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.PhotoBean;

public interface PhotoOnItemClickListener {

    void OnItemClickListener(View view, int position, PhotoBean bean);

}

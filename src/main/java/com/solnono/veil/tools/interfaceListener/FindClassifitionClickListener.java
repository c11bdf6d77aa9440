/*
 * Callback that receives the clicked view, its position and the FindClassificationBean behind it.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.FindClassificationBean;

public interface FindClassifitionClickListener {

    void OnItemClickListener(View view, int position, FindClassificationBean bean);


}

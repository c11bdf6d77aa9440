/*
 * Callback that receives the clicked view, its position and the FirstJobClassificationBean behind
 * it.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.FirstJobClassificationBean;

public interface FirstJobClickListener {

    void OnItemClickListener(View view, int position, FirstJobClassificationBean bean);

}

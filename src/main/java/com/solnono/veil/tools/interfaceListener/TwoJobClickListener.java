/*
 * Callback that receives the clicked view, its position and the SecondJobClassificationBean behind
 * it.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.SecondJobClassificationBean;

public interface TwoJobClickListener {

    void OnItemClickListener(View view, int position, SecondJobClassificationBean bean);

}

/*
 * Callback that receives the clicked view, its list position and its Notice.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.global.gloadbean.Notice;

public interface NoticeClickListener {

    void OnItemClickListener(View view, int position, Notice bean);

}

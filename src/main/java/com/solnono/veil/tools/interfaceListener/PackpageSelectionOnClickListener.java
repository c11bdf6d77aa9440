/*
 * Callback that receives the clicked view, its position and the PackpageSelectionBean behind it.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

import com.solnono.veil.db.bean.PackpageSelectionBean;

public interface PackpageSelectionOnClickListener {

    void OnItemClickListener(View view, int position, PackpageSelectionBean bean);

}

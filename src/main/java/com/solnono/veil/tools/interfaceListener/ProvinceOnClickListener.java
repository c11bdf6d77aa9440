/*
 * Callback that receives the clicked view, its position and a province string.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

public interface ProvinceOnClickListener {

    void OnItemClickListener(View view, int position, String province);


}

/*
 * Callback that receives the clicked view, its position and a city string.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

public interface CityOnClickListener {

    void OnItemClickListener(View view, int position, String city);

}

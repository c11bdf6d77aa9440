/*
 * Callback that receives only the position of the chosen menu entry.
 */
package com.solnono.veil.tools.interfaceListener;

public interface OnBottomMenuClickListener {

    void onBottomMenuClickListener(int position);

}

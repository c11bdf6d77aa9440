/*
 * Callback that receives a single int identifying the selected type.
 */
package com.solnono.veil.tools.interfaceListener;

public interface OnSelectGiveMoneryListener {
    void onSelectGiveMonery(int type);
}

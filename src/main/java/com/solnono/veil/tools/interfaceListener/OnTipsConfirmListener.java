/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package com.solnono.veil.tools.interfaceListener;

public interface OnTipsConfirmListener {
    void onConfirm();
}

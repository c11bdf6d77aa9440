// Replacement for the PickerView library (com.bigkoo.pickerview): only the members the app calls.
package com.bigkoo.pickerview.listener;

/**
 * Called after a picker was dismissed, with the picker view itself.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}

// Replacement for the PickerView library (com.bigkoo.pickerview): only the members the app calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Called each time the user turns one of the time wheels, with the date the wheels now show.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

// Replacement for the PickerView library (com.bigkoo.pickerview): only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when the user confirms a time picker, with the date the wheels show.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

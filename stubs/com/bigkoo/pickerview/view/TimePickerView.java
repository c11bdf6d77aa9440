// Replacement for the PickerView library (com.bigkoo.pickerview): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A date/time picker: the columns chosen with setType, limited by setRangDate. Confirm reports
 * the date to the OnTimeSelectListener and dismisses.
 */
public class TimePickerView extends BasePickerView {

    private final TimeWheels timeWheels;

    public TimePickerView(PickerOptions options) {
        super(options);
        timeWheels = new TimeWheels(options);
        setWheelView(timeWheels.getView());
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(timeWheels.getTime(), v);
        }
        dismiss();
    }
}

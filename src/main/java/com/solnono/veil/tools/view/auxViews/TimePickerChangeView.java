package com.solnono.veil.tools.view.auxViews;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimeWheels;

import java.util.Calendar;

/**
 * A date picker whose title can be changed while it is open (the callers show a warning there
 * from the change listener). Unlike TimePickerView, confirm does not close it: the
 * OnTimeSelectListener decides and calls dismiss() for an accepted date, so a rejected one
 * leaves the picker open.
 */
public class TimePickerChangeView extends BasePickerView {

    private final TimeWheels timeWheels;

    public TimePickerChangeView(PickerOptions options) {
        super(options);
        timeWheels = new TimeWheels(options);
        setWheelView(timeWheels.getView());
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    /**
     * Moves the wheels to the given date, clamped to the picker's range.
     */
    public void setDate(Calendar date) {
        timeWheels.setDate(date);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(timeWheels.getTime(), v);
        }
    }
}

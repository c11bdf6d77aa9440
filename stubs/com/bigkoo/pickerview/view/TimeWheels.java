// Replacement for the PickerView library (com.bigkoo.pickerview): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The time wheels: one NumberPicker each for year, month, day, hour, minute and second, of
 * which those enabled in PickerOptions.type are shown. Each wheel is limited by the range dates
 * (the month wheel only while the year is the first or last year of the range, and so on down),
 * and the day wheel follows the length of the chosen month. Hidden fields keep the value of the
 * date that was set, clamped to the range the same way.
 */
public class TimeWheels {

    //未设置范围时的起止日期
    private static final int[] DEFAULT_START = {1900, 1, 1, 0, 0, 0};
    private static final int[] DEFAULT_END = {2100, 12, 31, 23, 59, 59};
    private static final int[] FIELD_MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] FIELD_MAX = {9999, 12, 31, 23, 59, 59};

    private final PickerOptions options;
    private final LinearLayout view;
    private final NumberPicker[] wheels = new NumberPicker[6];
    /**
     * Year, month (1-12), day, hour, minute, second as the wheels show them.
     */
    private final int[] values = new int[6];
    private final int[] startValues;
    private final int[] endValues;

    public TimeWheels(PickerOptions options) {
        this.options = options;
        startValues = options.startDate != null ? toValues(options.startDate) : DEFAULT_START;
        endValues = options.endDate != null ? toValues(options.endDate) : DEFAULT_END;

        view = new LinearLayout(options.context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(options.context);
            // The wheels are turned, not typed into.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final int field = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[field] = newVal;
                updateRanges();
                if (this.options.timeSelectChangeListener != null) {
                    this.options.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
            wheels[i] = wheel;
            if (i < options.type.length && options.type[i]) {
                view.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        setDate(options.date);
    }

    public LinearLayout getView() {
        return view;
    }

    /**
     * Moves the wheels to the given date (now when null), clamped to the range.
     */
    public void setDate(Calendar date) {
        int[] dateValues = toValues(date != null ? date : Calendar.getInstance());
        System.arraycopy(dateValues, 0, values, 0, values.length);
        updateRanges();
    }

    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    /**
     * Recomputes each wheel's limits from the year down: a field is bounded by the range's start
     * (or end) only while every field above it equals the start (or end).
     */
    private void updateRanges() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < wheels.length; i++) {
            int min = FIELD_MIN[i];
            int max = i == 2 ? daysInMonth(values[0], values[1]) : FIELD_MAX[i];
            if (atStart) {
                min = Math.max(min, startValues[i]);
            }
            if (atEnd) {
                max = Math.min(max, endValues[i]);
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            setRange(wheels[i], i, min, max, values[i]);
            atStart = atStart && values[i] == startValues[i];
            atEnd = atEnd && values[i] == endValues[i];
        }
    }

    private static void setRange(NumberPicker wheel, int field, int min, int max, int value) {
        if (wheel.getMinValue() != min || wheel.getMaxValue() != max || wheel.getDisplayedValues() == null) {
            // The labels must be dropped before the bounds change, or they would not cover them.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            String[] labels = new String[max - min + 1];
            for (int k = 0; k < labels.length; k++) {
                labels[k] = field == 0 ? String.valueOf(min + k) : String.format(Locale.US, "%02d", min + k);
            }
            wheel.setDisplayedValues(labels);
            wheel.setWrapSelectorWheel(false);
        }
        wheel.setValue(value);
    }

    private static int daysInMonth(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int[] toValues(Calendar calendar) {
        return new int[]{
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND)};
    }
}

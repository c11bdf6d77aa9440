package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Builds a TimePickerChangeView: a TimePickerBuilder that also takes a listener for every turn
 * of the wheels and the style of the title.
 */
public class TimePickerChangeBuilder {

    private final PickerOptions mPickerOptions;

    public TimePickerChangeBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.timeSelectListener = listener;
    }

    /**
     * Called with the date the wheels show each time the user turns one of them.
     */
    public TimePickerChangeBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        mPickerOptions.timeSelectChangeListener = listener;
        return this;
    }

    //标题字号(sp)
    public TimePickerChangeBuilder setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    public TimePickerChangeBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    /**
     * Which columns to show: year, month, day, hour, minute, second.
     */
    public TimePickerChangeBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public TimePickerChangeBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /**
     * Called when cancel is tapped, before the picker dismisses.
     */
    public TimePickerChangeBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        mPickerOptions.cancelListener = cancelListener;
        return this;
    }

    public TimePickerChangeView build() {
        return new TimePickerChangeView(mPickerOptions);
    }
}

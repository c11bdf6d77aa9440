// Replacement for the PickerView library (com.bigkoo.pickerview): only the members the app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings collected by the builders and read by the picker views.
 */
public class PickerOptions {

    public Context context;

    /**
     * True: the picker lives in its own Dialog. False: it is a panel laid over the bottom of the
     * activity's content view, and getDialog() returns null.
     */
    public boolean isDialog = false;

    public View.OnClickListener cancelListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    /**
     * Which time columns are shown: year, month, day, hour, minute, second.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};

    /**
     * The date the time wheels start on; null means now.
     */
    public Calendar date;

    /**
     * Range of the time wheels; null means the built-in bounds of TimeWheels.
     */
    public Calendar startDate;
    public Calendar endDate;

    //标题文字(sp)、颜色与内容
    public int textSizeTitle = 18;
    public int textColorTitle = Color.BLACK;
    public String textContentTitle = "";

    public PickerOptions(Context context) {
        this.context = context;
    }
}

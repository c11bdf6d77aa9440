// Replacement for the PickerView library (com.bigkoo.pickerview): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column options picker showing each item's toString(). Confirm reports the selected
 * index to the OnOptionsSelectListener and dismisses.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;
    private List<T> items = new ArrayList<>();
    private int selectedOption = 0;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setWheelView(wheel);
        setPicker(items, null, null);
    }

    /**
     * Sets the items of the wheel. Only the first level is shown; the app passes null for the
     * linked second and third levels.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items = options1Items != null ? options1Items : new ArrayList<>();
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        setSelectOptions(selectedOption);
    }

    /**
     * Turns the wheel to the given index (clamped to the items).
     */
    public void setSelectOptions(int option1) {
        selectedOption = option1;
        wheel.setValue(Math.max(0, Math.min(wheel.getMaxValue(), option1)));
    }

    @Override
    protected void onSubmit(View v) {
        if (!items.isEmpty() && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
        dismiss();
    }
}

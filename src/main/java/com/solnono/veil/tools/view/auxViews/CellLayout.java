package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the "mine" page: the title given as a child in XML, followed at the row's end by a
 * value text that setInfoValue fills.
 */
public class CellLayout extends LinearLayout {

    private TextView mValueView;

    public CellLayout(Context context) {
        super(context);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getValueView();
    }

    public void setInfoValue(String value) {
        getValueView().setText(value);
    }

    /**
     * The value text is added after the XML children, so it sits last in the row.
     */
    private TextView getValueView() {
        if (mValueView == null) {
            mValueView = new TextView(getContext());
            mValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mValueView.setTextColor(Color.parseColor("#999999"));
            mValueView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            mValueView.setSingleLine(true);
            mValueView.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            addView(mValueView, params);
        }
        return mValueView;
    }
}

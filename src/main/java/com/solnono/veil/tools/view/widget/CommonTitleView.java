/*
 * A title bar that inflates a fixed layout into itself and exposes a back area, centre title and
 * right-hand text. At construction, styled attributes read by index set the title, colours,
 * visibilities and status-bar padding. By default the back area finishes the host when it is an
 * Activity; setBtnLeftOnclickListener can replace that handler. The public setters change texts,
 * icons, visibility and click handlers, and the background overrides paint the inner parent layout
 * rather than the frame itself.
 */
package com.solnono.veil.tools.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnono.veil.R;
import com.solnono.veil.tools.auxTools.ScreenUtil;

/**
 * 功能描述: 通用标题 view
 */
public class CommonTitleView extends FrameLayout {

    /**
     * Public so callers can change these views directly; the setters below act on the same
     * objects.
     */
    public ImageView  btnTitleLeft;
    public RelativeLayout rl_parent;
    public TextView  tv_title;
    public TextView  btnTitleRight;
    private Context mContext;
    private FrameLayout frLeftRoot;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        init(attrs);
    }


    /**
     * @param attrs
     * @功能描述：初始化view
     */
    private void init(AttributeSet attrs) {

        // Inflates with this view as root, so the layout becomes its child and every lookup below
        // searches it.
        LayoutInflater.from(mContext).inflate(R.layout.view_titleview_common, this);
        rl_parent = findViewById(R.id.rl_parent);
        btnTitleLeft = findViewById(R.id.btn_title_left);
        frLeftRoot = findViewById(R.id.frl_left_root);
        tv_title = findViewById(R.id.tv_title);
        btnTitleRight = findViewById(R.id.btn_title_right);

        TypedArray ta = null;
        try {
            // The numeric indices below are positions in the R.styleable.CommonTitleView array,
            // each described by the comment above it.
            ta = mContext.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
            //设置title
            if (ta.hasValue(5)) {
                String title = ta.getString(5);
                tv_title.setText(title);
            }
            //设置最外部背景
            if (ta.hasValue(1)) {
                int oColor = ta.getColor(1, ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
                rl_parent.setBackgroundColor(oColor);
            }

            //设置title 字体颜色跟图片跟随颜色
            if (ta.hasValue(6)) {
                int oColor = ta.getColor(6, Color.parseColor("#FFFFFF"));
                tv_title.setTextColor(oColor);
                // The back icon is tinted with the title colour so both match.
                btnTitleLeft.setColorFilter(oColor);
            }

            //隐藏返回按钮
            if (ta.hasValue(7)) {
                // true makes the back area INVISIBLE, keeping its space; false leaves it as
                // inflated.
                boolean isVisible = ta.getBoolean(7, false);
                if (isVisible) {
                    frLeftRoot.setVisibility(INVISIBLE);
                }
            }

            //显示右边文字
            if  (ta.hasValue(4)) {
                String rightTile = ta.getString(4);
                btnTitleRight.setVisibility(VISIBLE);
                btnTitleRight.setText(rightTile);
            }

            //是否隐藏右边文字
            if (ta.hasValue(8)) {
                // Read after the right-text attribute, so it can hide the text that attribute just
                // made visible.
                boolean isVisible = ta.getBoolean(8, true);
                if (isVisible) {
                    btnTitleRight.setVisibility(INVISIBLE);
                } else {
                    btnTitleRight.setVisibility(VISIBLE);
                }
            }

            //toolbar是否需要加上状态栏的padding
            if  (ta.hasValue(3)) {
                boolean isVisible = ta.getBoolean(3, false);
                if (isVisible) {
                    // Pads the whole view by the status bar height, so its content starts below a
                    // translucent status bar.
                    setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0);
                }
            }

        } catch (Exception e) {
            // An error stops the remaining attributes from being read, and the views keep their
            // layout defaults.
            e.printStackTrace();

        } finally {

            if (ta != null) {
                // Runs whether or not reading failed, releasing the TypedArray exactly once.
                ta.recycle();
            }
        }

        // Default back behaviour; a listener set through setBtnLeftOnclickListener replaces it.
        frLeftRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
    }


    /**
     * @param titleLeft
     * @param title
     * @param titleRight
     * @功能描述：设置一些通用业务方法
     */
    public void setCommonTitle(int titleLeft, int title, int titleRight) {
        // Arguments are View visibility values (VISIBLE, INVISIBLE or GONE) applied unchanged.
        frLeftRoot.setVisibility(titleLeft);
        tv_title.setVisibility(title);
        btnTitleRight.setVisibility(titleRight);
    }

    /**
     * @param listener
     * @功能描述：返回按钮点击事件监听
     */
    public void setBtnLeftOnclickListener(OnClickListener listener) {
        frLeftRoot.setOnClickListener(listener);
    }

    /**
     * @param listener
     * @功能描述：右边文字点击事件监听
     */
    public void setBtnRightOnclickListener(OnClickListener listener) {
        btnTitleRight.setOnClickListener(listener);
    }

    /**
     * @param title
     * @功能描述：设置标题方法
     */
    public void setTitleText(String title) {
        tv_title.setText(title);
        // Marquee scrolling only runs while the TextView is focusable and selected, so these calls
        // make long titles scroll.
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.setSelected(true);
    }

    @Override
    public void setBackgroundResource(int resString) {
        rl_parent.setBackgroundResource(resString);
    }

    @Override
    public void setBackgroundColor(int colorId) {
        // The argument is resolved as a colour resource id, not an ARGB value.
        rl_parent.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setImageLeftSrc(int srcId) {
        btnTitleLeft.setImageResource(srcId);
    }

    public void setBtnTitleRightText(String title) {
        // Setting right text always makes it visible, even if an attribute hid it.
        btnTitleRight.setVisibility(VISIBLE);
        btnTitleRight.setText(title);
    }

    public void setBtnTitleRightTextSize(int sp) {
        // TextView.setTextSize(float) interprets the value in sp.
        btnTitleRight.setTextSize(sp);
    }

    public TextView getBtnTitleRight() {
        return btnTitleRight;
    }
}

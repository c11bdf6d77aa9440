/*
 * Builds a row of equal-width filter tabs, one per BaseMenuAdapter, plus a full-screen overlay
 * FrameLayout attached to the activity's content view that hosts each tab's option fragment. A tap
 * on a tab first asks the OnItemCallbackListener. Only when that listener calls back through
 * OnCollapsedListener is the tab's arrow flipped and its fragment created or reused and shown.
 * Picking an option reports the adapter key and the option to the listener, retitles the tab and
 * hides the overlay. Call init, setColor and setTextSize before setDatas, since the overlay and
 * tabs read them when built; the host context must be a FragmentActivity.
 */
package com.solnono.veil.tools.view.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.solnono.veil.R;
import com.solnono.veil.tools.auxTools.ScreenUtil;
import com.solnono.veil.tools.view.menu.adapter.BaseMenuAdapter;
import com.solnono.veil.tools.view.menu.adapter.BaseMenuFragment;
import com.solnono.veil.tools.view.menu.adapter.OnSelectItemListener;
import com.solnono.veil.tools.view.menu.fragment.FragmentDouble;
import com.solnono.veil.tools.view.menu.fragment.FragmentSingle;
import com.solnono.veil.tools.view.menu.minterface.OnCollapsedListener;
import com.solnono.veil.tools.view.menu.minterface.OnItemCallbackListener;
import com.solnono.veil.tools.view.menu.minterface.OptionObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterMenuBar extends LinearLayout {

    private static final String TAG = "MyMenu";
    /**
     * Activity content view that the overlay is added to; it is looked up in initView.
     */
    private ViewGroup systemParent;
    /**
     * Overlay panel; INVISIBLE means closed and VISIBLE means open, which is what tab taps and
     * isShow test.
     */
    private FrameLayout layout;
    /**
     * Fragment currently shown in the overlay, so switchFragment can hide it before showing
     * another.
     */
    private Fragment mContent;
    /**
     * Cache of created option fragments keyed by title value, so reopening a tab reuses its
     * fragment and that fragment's state.
     */
    private Map<String, BaseMenuFragment> fragmentMap;
    /**
     * Arrow of the tab opened last; it is reset to the down icon when the menu hides or another
     * tab opens.
     */
    private ImageView mivSelectItem;
    /**
     * Generated id of the overlay, used as the fragment container id and to check whether the
     * overlay is already attached.
     */
    private int mId;
    /**
     * Top offset of the overlay in pixels; 0 means initView derives it from the bar's position.
     */
    private int magerTop = 0;
    private OnItemCallbackListener onItemCallbackListener;
    private int mColor;//文字颜色
    private int mSize;//文字大小

    public FilterMenuBar(Context context) {
        this(context, null);
    }

    public FilterMenuBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterMenuBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the d50 dimension exactly, whatever the parent asks.
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) getResources().getDimension(R.dimen.d50), MeasureSpec.EXACTLY));
    }

    /**
     * Sets the overlay's top margin, which is read only when setDatas builds the overlay, so this
     * call must come first.
     */
    public FilterMenuBar init(int top) {
        magerTop = top;
        return this;
    }

    public FilterMenuBar setColor(int mColor) {
        this.mColor = mColor;
        return this;
    }

    public FilterMenuBar setTextSize(int mSize) {
        this.mSize = mSize;
        return this;
    }

    public FilterMenuBar setDatas(BaseMenuAdapter... adapter) {
        if (adapter == null) {
            return this;
        }
        // Each tab gets weight 1, so with three adapters the sum is 3 and each tab takes a third
        // of the width.
        setWeightSum(adapter.length);
        // A new cache and overlay are made on each call, so fragments from an earlier call are not
        // reused.
        fragmentMap = new HashMap<>();
        initView();
        for (BaseMenuAdapter menu : adapter) {
            createTitleView(menu);
        }
        return this;
    }

    private void createTitleView(final BaseMenuAdapter adapter) {
        // Inflated without a parent; the LinearLayout params set below supply its layout params.
        ViewGroup tabView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_memu_bar_layout, null);
        LayoutParams params = new LayoutParams(0, -1);
        params.gravity = Gravity.CENTER;
        params.weight = 1;
        // Leaves a 1px gap after each tab.
        params.rightMargin = 1;
        tabView.setLayoutParams(params);
        ImageView ivIcon = tabView.findViewById(R.id.iv_icon);
        TextView mTextView = tabView.findViewById(R.id.tvTitle);
        // Zero means unset, so the layout's own size and color stay; a set size is applied in sp.
        if (mSize != 0) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSize);
        }
        if (mColor != 0) {
            mTextView.setTextColor(mColor);
        }
        mTextView.setText(adapter.getTitle().getValue());
        this.addView(tabView);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on any tab while the overlay is open only closes it.
                if (layout != null && layout.getVisibility() == View.VISIBLE) {
                    hiddleMenu();
                } else {
                    // With no listener set, tapping a closed tab does nothing, because opening
                    // happens only inside the OnCollapsedListener callback that the listener must
                    // invoke.
                    if (onItemCallbackListener != null) {
                        onItemCallbackListener.onOpenFilterBarListener(new OnCollapsedListener() {
                            @Override
                            public void onCollapsedListener() {
                                // The previous tab's arrow is reset before this one is marked, so
                                // only one arrow points up at a time.
                                if (mivSelectItem != null) {
                                    mivSelectItem.setImageResource(R.mipmap.index_down);
                                }
                                mivSelectItem = ivIcon;
                                ivIcon.setImageResource(R.mipmap.index_up);
                                executeFragment(adapter, mTextView, ivIcon);
                            }
                        });
                    }
                }
            }
        });
    }

    //设置加粗样式
    public void setBordStyle() {
        // Bolds only the tab titles present now, so call this after setDatas.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i).findViewById(R.id.tvTitle);
            if (view instanceof TextView) {
                ((TextView) view).getPaint().setFakeBoldText(true);
            }
        }
    }

    private void executeFragment(final BaseMenuAdapter adapter, final TextView mTextView, final ImageView ivIcon) {
        // Fragments are looked up by title value, so two adapters with the same value share one
        // fragment.
        BaseMenuFragment fragment = fragmentMap.get(adapter.getTitle().getValue());
        if (fragment == null) {
            // Type 1 builds a FragmentSingle and every other value a FragmentDouble; the data list
            // is cast to List<OptionObject>.
            if (adapter.getType() == 1) {
                fragment = FragmentSingle.newInstance((List<OptionObject>) adapter.getDatas());
            } else {
                fragment = FragmentDouble.newInstance((List<OptionObject>) adapter.getDatas());
            }
            fragment.setOnSelectItemListener(new OnSelectItemListener() {
                @Override
                public void onSelectItemListener(OptionObject object) {
                    ivIcon.setImageResource(R.mipmap.index_down);
                    if (onItemCallbackListener != null) {
                        onItemCallbackListener.onItemCallbackListener(adapter.getKey(), object);
                    }
                    // Picking an option whose title differs from the adapter's default title tints
                    // the tab color_29B9C4 and shows that title. Picking the default restores
                    // mColor, or color_1A3333 if no color was set.
                    if (!TextUtils.equals(adapter.getTitle().getTitle(), object.getTitle())) {
                        mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_29B9C4));
                    } else {
                        if (mColor != 0) {
                            mTextView.setTextColor(mColor);
                        } else
                            mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1A3333));
                    }
                    mTextView.setText(object.getTitle());
                    hiddleMenu();
                }
            });
            fragmentMap.put(adapter.getTitle().getValue(), fragment);
        }
        // The overlay is attached to the content view on the first open and only once, which is
        // checked by its generated id.
        if (systemParent.findViewById(mId) == null) {
            systemParent.addView(layout);
        }
        if (layout.getVisibility() == View.INVISIBLE) {
            layout.setVisibility(View.VISIBLE);
        }
        switchFragment(fragment);

    }

    public void setOnItemCallbackListener(OnItemCallbackListener onItemCallbackListener) {
        this.onItemCallbackListener = onItemCallbackListener;
    }

    /**
     * 替换Fragment
     *
     * @param fragment
     */
    private void switchFragment(Fragment fragment) {
        // Casts the context to FragmentActivity; commitAllowingStateLoss lets the switch run even
        // after the activity's state was saved.
        FragmentTransaction beginTransaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        //如果需要跳转的Fragment不等于当前的Fragment
        if (mContent != fragment) {
            if (!fragment.isAdded()) {
                //说明需要跳转的Fragment未被添加过
                if (mContent == null) {
                    // For the first fragment there is nothing to hide, so it is simply added into
                    // the overlay container.
                    beginTransaction.add(mId, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
                } else {
                    beginTransaction.hide(mContent).add(mId, fragment, fragment.getClass().getSimpleName())
                            .commitAllowingStateLoss();
                }
                //说明需要跳转的Fragment已经被添加过
            } else {
                // Fragments stay added and are toggled with hide and show, so their views persist
                // between tabs.
                beginTransaction.hide(mContent).show(fragment).commitAllowingStateLoss();
            }
            this.mContent = fragment;
        }

    }

    private void initView() {
        FragmentActivity context = (FragmentActivity) getContext();
        // The overlay lives in android.R.id.content, so it spans the content area instead of
        // sitting inside the bar's parent.
        systemParent = context.getWindow().getDecorView().findViewById(android.R.id.content);
        mId = View.generateViewId();
        layout = new FrameLayout(context);
        layout.setId(mId);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // With no explicit top, the margin is the bar's getBottom() at call time plus the status
        // bar height; for example, 150 + 60 gives 210.
        if (magerTop == 0)
            params.topMargin = (int) getBottom() + ScreenUtil.getStatusBarHeight();
        else {
            params.topMargin = magerTop;
        }

        layout.setLayoutParams(params);
        // Not shown until a tab opens it, so the first tap opens a panel instead of closing one.
        layout.setVisibility(View.INVISIBLE);
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.menu_bj_color));
        // Tapping the area around the option fragment closes the menu.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddleMenu();
            }
        });
    }

    /**
     * Hides the overlay without detaching it and resets the last opened arrow; before setDatas the
     * overlay is null and only the arrow check applies.
     */
    public void hiddleMenu() {
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
        if (mivSelectItem != null) {
            mivSelectItem.setImageResource(R.mipmap.index_down);
        }
    }

    /**
     * Returns false before setDatas and after onDestroy, when the overlay is null.
     */
    public boolean isShow() {
        if (layout == null) {
            return false;
        }
        return layout.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Detaches the overlay from the content view, drops the listener and the fragment cache, and
     * removes all tabs, so the bar stays empty until setDatas runs again.
     */
    public void onDestroy() {
        if (layout != null) {
            layout.removeAllViews();
        }
        if (systemParent != null) {
            systemParent.removeView(layout);
        }
        if (onItemCallbackListener != null) {
            onItemCallbackListener = null;
        }
        if (fragmentMap != null) {
            fragmentMap.clear();
        }
        mContent = null;
        layout = null;
        removeAllViews();

    }
}

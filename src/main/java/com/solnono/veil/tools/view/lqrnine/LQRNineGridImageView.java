package com.solnono.veil.tools.view.lqrnine;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine images as a grid of square cells, three to a row (two to a row for four
 * images), with a gap between cells. A single image gets a cell two cells wide. Cells are made
 * and filled by the adapter, which must be set before setImagesData.
 */
public class LQRNineGridImageView<T> extends ViewGroup {

    private static final int MAX_SIZE = 9;

    private int mGap;
    private int mColumns;
    private int mRows;
    private int mCellSize;
    private LQRNineGridImageViewAdapter<T> mAdapter;
    private final List<ImageView> mImageViews = new ArrayList<>();

    public LQRNineGridImageView(Context context) {
        this(context, null);
    }

    public LQRNineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(LQRNineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    /**
     * Shows the first nine items of data; null or empty shows nothing. Cells are reused between
     * calls.
     */
    public void setImagesData(List<T> data) {
        if (mAdapter == null) {
            return;
        }
        int count = data == null ? 0 : Math.min(data.size(), MAX_SIZE);
        if (count == 4) {
            mColumns = 2;
        } else {
            mColumns = Math.min(count, 3);
        }
        mRows = mColumns == 0 ? 0 : (count + mColumns - 1) / mColumns;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            if (i == mImageViews.size()) {
                mImageViews.add(mAdapter.generateImageView(getContext()));
            }
            ImageView imageView = mImageViews.get(i);
            addView(imageView, generateDefaultLayoutParams());
            mAdapter.onDisplayImage(getContext(), imageView, data.get(i));
        }
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int count = getChildCount();
        if (count > 0) {
            int space = width - getPaddingLeft() - getPaddingRight();
            mCellSize = Math.max(0, (space - mGap * 2) / 3);
            if (count == 1) {
                mCellSize = mCellSize * 2 + mGap;
            }
            int spec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            height = mRows * mCellSize + (mRows - 1) * mGap + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / mColumns;
            int column = i % mColumns;
            int left = getPaddingLeft() + column * (mCellSize + mGap);
            int top = getPaddingTop() + row * (mCellSize + mGap);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}

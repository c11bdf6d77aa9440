/*
 * Builds the chat expression panel around an inflated binding: a ViewPager of image grids, two
 * tabs that switch it between the six static groups and the three GIF groups, and a row of dots
 * for the current page. showSet rebuilds every page and the adapter on each tab switch and resets
 * the dots to page 0; after that, the page-change listener keeps the dots in step. Tapping a
 * static image goes through insertFace into the EditText from setEditText and then to the face
 * listener. Tapping a GIF only passes its token to the GIF listener. Name and image tables from
 * Expressions are paired by index.
 */
package com.solnono.veil.tools.expression;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solnono.veil.R;
import com.solnono.veil.databinding.ExpressionViewBinding;
import com.solnono.veil.databinding.FaceBinding;
import com.solnono.veil.databinding.SingleexpressionBinding;
import com.solnono.veil.databinding.SingleexpressionGifBinding;
import com.solnono.veil.tools.interfaceListener.ExpressionFaceListence;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页的表情面板：两个分类（普通表情 / 动图表情），每组表情一页，左右翻页，下方圆点指示当前页。
 * 点普通表情时把表情图片插入 setEditText 给的输入框光标处并回调 ExpressionFaceListence；
 * 点动图表情时回调 ExpressionListener.clickGif(表情代码)。
 */
public class ExpressionView extends LinearLayout {

    /**
     * Each static group holds 24 faces: 4 rows of 6.
     */
    private static final int FACE_COLUMNS = 6;
    /**
     * Four static rows of 44 dp set the pager height: 44 x 4 = 176 dp.
     */
    private static final int FACE_ROWS = 4;
    private static final int FACE_ROW_DP = 44;
    private static final int FACE_PADDING_DP = 7;
    /**
     * The GIF groups name 12 tokens each: 3 rows of 4, in the same pager height.
     */
    private static final int GIF_COLUMNS = 4;
    /**
     * GIF rows share the same pager height, so each of the three rows gets about 58 dp (the pixel
     * height divided by 3, truncated).
     */
    private static final int GIF_ROWS = 3;
    private static final int GIF_PADDING_DP = 6;
    /**
     * Dot diameter; each dot gets half of this as its left and right margin, so neighbouring dots
     * are one diameter apart.
     */
    private static final int DOT_DP = 6;

    /**
     * Parallel tables: FACE_IMGS[i] and FACE_NAMES[i] describe the same group. There are six
     * groups, matching the six layout dots in faceDots that updateDots indexes by page.
     */
    private static final int[][] FACE_IMGS = {Expressions.expressionImgs,
            Expressions.expressionImgs1, Expressions.expressionImgs2, Expressions.expressionImgs3,
            Expressions.expressionImgs4, Expressions.expressionImgs5};
    private static final String[][] FACE_NAMES = {Expressions.expressionImgNames,
            Expressions.expressionImgNames1, Expressions.expressionImgNames2,
            Expressions.expressionImgNames3, Expressions.expressionImgNames4,
            Expressions.expressionImgNames5};
    /**
     * Three GIF groups, so the constructor creates three GIF dots.
     */
    private static final int[][] GIF_IMGS = {Expressions.expressionImgsGif,
            Expressions.expressionImgsGif1, Expressions.expressionImgsGif2};
    private static final String[][] GIF_NAMES = {Expressions.expressionImgNamesGif,
            Expressions.expressionImgNamesGif1, Expressions.expressionImgNamesGif2};

    private final LayoutInflater inflater;
    private final ExpressionViewBinding binding;
    /**
     * One dot per static group (page0 to page5 in the layout); the GIF dots are made here.
     */
    private final ImageView[] faceDots;
    private final List<ImageView> gifDots = new ArrayList<>();
    private final int pagerHeight;
    /**
     * Which set the pager holds now; updateDots reads it to choose which dot row to repaint.
     */
    private boolean showingGif;

    /**
     * May stay null; insertFace then skips the input box and only reports to the listener.
     */
    private EditText editText;
    private ExpressionFaceListence faceListener;
    private ExpressionListener gifListener;

    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
        binding = ExpressionViewBinding.inflate(inflater, this, true);
        faceDots = new ImageView[]{binding.page0Select, binding.page1Select, binding.page2Select,
                binding.page3Select, binding.page4Select, binding.page5Select};
        // Creates one dot per GIF group, added to pageSelectGif with half a dot of margin on each
        // side.
        for (int i = 0; i < GIF_IMGS.length; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(DOT_DP) / 2;
            lp.rightMargin = dp(DOT_DP) / 2;
            binding.pageSelectGif.addView(dot, lp);
            gifDots.add(dot);
        }

        // A ViewPager does not size itself to its pages, so it gets the height of a full page.
        pagerHeight = dp(FACE_ROW_DP * FACE_ROWS);
        ViewGroup.LayoutParams pagerParams = binding.viewpager.getLayoutParams();
        // The height stays the same whichever set is shown; GIF cells divide it by GIF_ROWS to
        // fill it.
        pagerParams.height = pagerHeight;
        binding.viewpager.setLayoutParams(pagerParams);
        // Registered once on the pager itself, so it keeps working after showSet swaps in a new
        // adapter.
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });

        // The tabs show the first image of their set.
        binding.pageNormalSelect.setImageResource(FACE_IMGS[0][0]);
        binding.pageGifSelect.setImageResource(GIF_IMGS[0][0]);
        OnClickListener normalTab = new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSet(false);
            }
        };
        OnClickListener gifTab = new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSet(true);
            }
        };
        // Both the tab's layout and its image react to taps, so tapping anywhere on a tab switches
        // the set.
        binding.expNormalLayout.setOnClickListener(normalTab);
        binding.pageNormalSelect.setOnClickListener(normalTab);
        binding.expGifLayout.setOnClickListener(gifTab);
        binding.pageGifSelect.setOnClickListener(gifTab);

        // Starts on the static set, which also paints its first dot as selected.
        showSet(false);
    }

    /**
     * The input box a tapped face is inserted into.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setFaceListener(ExpressionFaceListence faceListener) {
        this.faceListener = faceListener;
    }

    public void setGifListener(ExpressionListener gifListener) {
        this.gifListener = gifListener;
    }

    /**
     * Fills the pager with one page per group of the chosen set and marks its tab.
     */
    private void showSet(boolean gif) {
        // Set before updateDots(0) at the end, so the dot row of the new set is the one painted.
        showingGif = gif;
        List<View> pages = new ArrayList<>();
        if (gif) {
            for (int i = 0; i < GIF_IMGS.length; i++) {
                pages.add(createPage(GIF_NAMES[i], GIF_IMGS[i], true));
            }
        } else {
            for (int i = 0; i < FACE_IMGS.length; i++) {
                pages.add(createPage(FACE_NAMES[i], FACE_IMGS[i], false));
            }
        }
        // Pages are inflated again on every tab switch; no page views are kept between sets.
        binding.viewpager.setAdapter(new PagesAdapter(pages));

        int selectedColor = ContextCompat.getColor(getContext(), R.color.menu_bj_color);
        binding.expNormalLayout.setBackgroundColor(gif ? Color.TRANSPARENT : selectedColor);
        binding.pageNormalSelect.setBackgroundColor(gif ? Color.TRANSPARENT : selectedColor);
        binding.expGifLayout.setBackgroundColor(gif ? selectedColor : Color.TRANSPARENT);
        binding.pageGifSelect.setBackgroundColor(gif ? selectedColor : Color.TRANSPARENT);

        // pageSelect and the six static dots hide together while the GIF dots show, and the
        // reverse.
        binding.pageSelect.setVisibility(gif ? View.GONE : View.VISIBLE);
        for (ImageView dot : faceDots) {
            dot.setVisibility(gif ? View.GONE : View.VISIBLE);
        }
        binding.pageSelectGif.setVisibility(gif ? View.VISIBLE : View.GONE);
        updateDots(0);
    }

    private View createPage(final String[] names, int[] imgs, final boolean gif) {
        // Inflated with the pager as parent for layout params but not attached; PagesAdapter adds
        // the page when the pager asks for it.
        FaceBinding page = FaceBinding.inflate(inflater, binding.viewpager, false);
        GridView grid = page.faceGv;
        grid.setNumColumns(gif ? GIF_COLUMNS : FACE_COLUMNS);
        // An empty GradientDrawable as the selector replaces the grid's default pressed highlight.
        grid.setSelector(new GradientDrawable());
        grid.setAdapter(new FaceAdapter(names, imgs, gif));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes names directly; FaceAdapter's count is the shorter of names and
                // imgs, so the index is always in range.
                if (gif) {
                    if (gifListener != null) {
                        // GIF taps leave the input box untouched; the listener receives the token,
                        // such as "[/g000]".
                        gifListener.clickGif(names[position]);
                    }
                } else {
                    insertFace(names[position]);
                }
            }
        });
        return page.getRoot();
    }

    /**
     * Replaces the selection of the input box with the face's image span and reports it.
     */
    private void insertFace(String name) {
        // getText covers the token text with an image span, so the box stores the token while
        // showing the image.
        SpannableString face = ExpressionUtil.getText(getContext(), name);
        if (editText != null) {
            Editable text = editText.getText();
            // Selection indexes can be -1 when there is no cursor, and start can exceed end after
            // selecting backwards. Taking min and max, then clamping to 0 and to the text length,
            // gives a valid range, e.g. selection (5, 2) in 3-char text becomes replace(2, 3).
            int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
            int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
            text.replace(Math.min(start, text.length()), Math.min(end, text.length()), face);
        }
        if (faceListener != null) {
            // Called even when no input box is set.
            faceListener.face(name, face);
        }
    }

    private void updateDots(int current) {
        // Only the row of the visible set is repainted; a position beyond that row leaves all of
        // its dots unselected.
        if (showingGif) {
            for (int i = 0; i < gifDots.size(); i++) {
                gifDots.get(i).setImageDrawable(dot(i == current));
            }
        } else {
            for (int i = 0; i < faceDots.length; i++) {
                faceDots[i].setImageDrawable(dot(i == current));
            }
        }
    }

    private GradientDrawable dot(boolean selected) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        // setSize gives the drawable an intrinsic size, which the wrap_content dot views take as
        // their size.
        dot.setSize(dp(DOT_DP), dp(DOT_DP));
        dot.setColor(ContextCompat.getColor(getContext(),
                selected ? R.color.colorPrimary : R.color.color_CCCCCC));
        return dot;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 7 dp at density 2.625 is 18.375, which gives 18 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The images of one group. A GIF table holds fewer images than names, so only the pairs that
     * have both are shown.
     */
    private class FaceAdapter extends BaseAdapter {
        private final String[] names;
        private final int[] imgs;
        private final boolean gif;

        FaceAdapter(String[] names, int[] imgs, boolean gif) {
            this.names = names;
            this.imgs = imgs;
            this.gif = gif;
        }

        @Override
        public int getCount() {
            // The shorter array bounds both getView and the click handler, so a name without an
            // image is never shown.
            return Math.min(names.length, imgs.length);
        }

        @Override
        public Object getItem(int position) {
            return names[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image;
            // Size, padding and scale type are set only when a cell is first inflated; a recycled
            // view keeps them, and only its image changes, found through the tag.
            if (convertView == null) {
                int padding;
                int height;
                if (gif) {
                    SingleexpressionGifBinding item = SingleexpressionGifBinding.inflate(inflater, parent, false);
                    convertView = item.getRoot();
                    image = item.image;
                    padding = dp(GIF_PADDING_DP);
                    // GIF cells split the pager height into three rows; static cells use the fixed
                    // 44 dp row height.
                    height = pagerHeight / GIF_ROWS;
                } else {
                    SingleexpressionBinding item = SingleexpressionBinding.inflate(inflater, parent, false);
                    convertView = item.getRoot();
                    image = item.image;
                    padding = dp(FACE_PADDING_DP);
                    height = dp(FACE_ROW_DP);
                }
                ViewGroup.LayoutParams lp = image.getLayoutParams();
                lp.height = height;
                image.setLayoutParams(lp);
                image.setPadding(padding, padding, padding, padding);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                convertView.setTag(image);
            } else {
                image = (ImageView) convertView.getTag();
            }
            image.setImageResource(imgs[position]);
            return convertView;
        }
    }

    /**
     * Holds ready-made page views. The pager adds and removes them, but they stay in the list, so
     * a page that comes back is the same view with its grid intact.
     */
    private static class PagesAdapter extends PagerAdapter {
        private final List<View> pages;

        PagesAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

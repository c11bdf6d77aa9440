package com.solnono.veil.tools.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solnono.veil.databinding.BannerMyBinding;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel on the layout banner_my: the images set with setImages are paged in the
 * BannerViewPager, endlessly (a copy of the last image before the first and of the first after
 * the last), turn every delay time while the view is attached and not touched, and are marked by
 * a row of dots. Taps report the index in the image list.
 */
public class MyBanner extends FrameLayout {

    private final BannerMyBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> imageUrls = new ArrayList<>();
    /**
     * One page per image, plus the two copies at the ends when there is more than one image.
     */
    private final List<View> pages = new ArrayList<>();
    private final List<GradientDrawable> dots = new ArrayList<>();

    private ImageLoaderInterface<? extends View> imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private int delayTime = 2000;//轮播间隔(毫秒)
    private boolean isAutoPlay = true;
    /**
     * Set by start(): only then does attaching or releasing a touch resume the auto play.
     */
    private boolean started = false;
    private int count = 0;
    private int currentItem = 0;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                currentItem = currentItem % (count + 1) + 1;
                binding.bannerViewPager.setCurrentItem(currentItem);
                handler.postDelayed(task, delayTime);
            }
        }
    };

    public MyBanner(Context context) {
        this(context, null);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BannerMyBinding.inflate(LayoutInflater.from(context), this, true);
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the pager and the dots are used: the pager fills the banner and the dots lie over
        // its bottom edge.
        binding.bannerDefaultImage.setVisibility(View.GONE);
        binding.bannerTitle.setVisibility(View.GONE);
        binding.titleView.setVisibility(View.GONE);
        binding.numIndicator.setVisibility(View.GONE);
        binding.numIndicatorInside.setVisibility(View.GONE);
        binding.indicatorInside.setVisibility(View.GONE);
        binding.bannerViewPager.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.bottomMargin = dp(8);
        binding.circleIndicator.setLayoutParams(indicatorParams);
        binding.circleIndicator.setOrientation(LinearLayout.HORIZONTAL);

        binding.bannerViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                selectDot(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a copy at either end is reached, jump without animation to the image it
                // copies, so paging never runs out.
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    if (currentItem == 0) {
                        binding.bannerViewPager.setCurrentItem(count, false);
                    } else if (currentItem == count + 1) {
                        binding.bannerViewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A pager has no height of its own: unless the layout fixes one, the banner is 5/12 of its
        // width high.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 5 / 12;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * BannerConfig.CIRCLE_INDICATOR shows the dots; any other style shows none.
     */
    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setImageLoader(ImageLoaderInterface<? extends View> imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Takes a copy of the list; the images show from the next start().
     */
    public void setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    /**
     * A Gravity for the row of dots, such as BannerConfig.CENTER.
     */
    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * (Re)builds the pages and dots from the images set last, shows the first image and starts
     * the auto play.
     */
    public void start() {
        stopAutoPlay();
        count = imageUrls.size();
        pages.clear();
        int pageCount = count > 1 ? count + 2 : count;
        for (int i = 0; i < pageCount; i++) {
            final int position = toRealPosition(i);
            View page = createPage(getContext(), imageLoader, imageUrls.get(position));
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            pages.add(page);
        }
        initIndicator();
        binding.bannerViewPager.setAdapter(new BannerPagerAdapter());
        currentItem = count > 1 ? 1 : 0;
        binding.bannerViewPager.setCurrentItem(currentItem, false);
        selectDot(0);
        started = true;
        if (isAttachedToWindow()) {
            startAutoPlay();
        }
    }

    /**
     * Stops the auto play for good; call when the banner's screen goes away.
     */
    public void releaseBanner() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No automatic turn while a finger is on the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void startAutoPlay() {
        handler.removeCallbacks(task);
        if (started && isAutoPlay && count > 1) {
            handler.postDelayed(task, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    /**
     * Index in the image list of a page; pages 0 and count + 1 are the copies at the ends.
     */
    private int toRealPosition(int page) {
        if (count <= 1) {
            return 0;
        }
        return (page - 1 + count) % count;
    }

    private void initIndicator() {
        LinearLayout indicator = binding.circleIndicator;
        indicator.removeAllViews();
        dots.clear();
        indicator.setGravity(indicatorGravity | Gravity.CENTER_VERTICAL);
        indicator.setVisibility(bannerStyle == BannerConfig.CIRCLE_INDICATOR && count > 1 ? View.VISIBLE : View.GONE);
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            View dot = new View(getContext());
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
            dots.add(shape);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setColor(i == position ? Color.WHITE : 0x80FFFFFF);
        }
    }

    private static <T extends View> View createPage(Context context, ImageLoaderInterface<T> loader, Object path) {
        T page = loader.createImageView(context);
        loader.displayImage(context, path, page);
        return page;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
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

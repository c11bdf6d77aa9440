/*
 * Shows a list of image addresses full-screen in a ViewPager, starting at a chosen index, with a
 * counter that follows each page change. startAct packs the index and a copy of the list into the
 * Intent. onCreate reads them back, closes at once when there is nothing to show, and hands the
 * list to PrviewImageAdapter, whose tap callback finishes the screen. onDestroy calls the
 * adapter's destory once and drops the reference.
 */
package com.solnono.veil.moudle.business.message.systemmessage.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityPreviewImagesBinding;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.global.baseActivity.CommPresenter;
import com.solnono.veil.global.baseActivity.CommView;
import com.solnono.veil.moudle.business.message.systemmessage.adapter.PrviewImageAdapter;

import java.util.ArrayList;

/**
 * 查看大图：全屏翻看一组图片，点击图片关闭
 */
public class PreviewImagesActivity extends BaseActivity<CommView, CommPresenter, ActivityPreviewImagesBinding> implements CommView {

    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_IMAGES = "images";

    private ArrayList<String> mImages;
    private PrviewImageAdapter mAdapter;

    /**
     * @param position 首先显示的图片下标
     * @param images   图片地址
     */
    public static void startAct(Context context, int position, ArrayList<String> images) {
        Intent intent = new Intent(context, PreviewImagesActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        // The list is copied, because the adapter clears the list it was given when it is
        // destroyed.
        intent.putStringArrayListExtra(EXTRA_IMAGES, images == null ? new ArrayList<>() : new ArrayList<>(images));
        // Starting an activity from a non-Activity context such as the Application needs
        // FLAG_ACTIVITY_NEW_TASK; without it the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_images;
    }

    @Override
    protected CommPresenter getPresenter() {
        return new CommPresenter();
    }

    @Override
    protected ActivityPreviewImagesBinding getViewBind() {
        return ActivityPreviewImagesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImages = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // Both a missing extra and an empty list close the screen, since there is no page to show
        // or count.
        if (mImages == null || mImages.isEmpty()) {
            finish();
            return;
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // A position outside the list opens the first image.
        if (position < 0 || position >= mImages.size()) {
            position = 0;
        }
        mAdapter = new PrviewImageAdapter(this, mImages);
        // A tap on an image closes the preview.
        mAdapter.setTipsConfirmListener(this::finish);
        mViewBinding.viewPage.setAdapter(mAdapter);
        // The listener updates the counter on each swipe; the explicit showIndex after
        // setCurrentItem sets it for the opening page without relying on this listener.
        mViewBinding.viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        mViewBinding.viewPage.setCurrentItem(position, false);
        showIndex(position);
    }

    /**
     * The index is zero-based, so page 0 of 5 images shows 1/5.
     */
    private void showIndex(int position) {
        mViewBinding.tvPreview.setText(getString(R.string.image_index, position + 1, mImages.size()));
    }

    @Override
    protected void onDestroy() {
        // The null check covers the early finish in onCreate, where no adapter was created.
        if (mAdapter != null) {
            mAdapter.destory();
            mAdapter = null;
        }
        super.onDestroy();
    }
}

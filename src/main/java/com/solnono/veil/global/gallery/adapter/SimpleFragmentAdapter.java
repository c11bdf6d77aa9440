/*
 * Pager adapter that builds one PictureImagePreviewFragment per LocalMedia path from the caller's
 * list. In loop mode it reports Integer.MAX_VALUE pages and maps each page to an item with a
 * modulo; otherwise the page count is the list size, or 0 for a null list.
 */
package com.solnono.veil.global.gallery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.solnono.veil.global.gallery.PictureImagePreviewFragment;
import com.solnono.veil.global.gallery.entity.LocalMedia;

import java.util.List;

public class SimpleFragmentAdapter extends FragmentPagerAdapter {

    private static final String TAG = SimpleFragmentAdapter.class.getSimpleName();
    private List<LocalMedia> images;
    private boolean isInfiniteLoop = false;

    public SimpleFragmentAdapter(FragmentManager fm, List<LocalMedia> list) {
        super(fm);
        // Keeps the caller's list by reference, not a copy.
        this.images = list;
    }

    public SimpleFragmentAdapter(FragmentManager fm, List<LocalMedia> list, boolean isLoop) {
        super(fm);
        this.images = list;
        this.isInfiniteLoop = isLoop;
    }

    @Override
    public Fragment getItem(int position) {
        return PictureImagePreviewFragment.getInstance(images.get(getPosition(position)).getPath());
    }

    public void setImages(List<LocalMedia> list) {
        this.images = list;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : images == null ? 0 : images.size();
    }

    public int getPosition(int position) {
        // In loop mode, with 4 items, page 10 maps to item 2.
        return isInfiniteLoop ? position % images.size() : position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no existing page kept its place, so
        // notifyDataSetChanged drops and re-requests every page.
        return PagerAdapter.POSITION_NONE;
    }
}

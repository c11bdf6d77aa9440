/*
 * Pages through a list of PhotoBean photos in a ViewPager, building each page from
 * item_detail_preview with a zoomable PhotoView and a blur overlay that can cover it.
 * instantiateItem loads the photo with Glide, then uses the bean's getFireImg and getMoneyImg
 * flags, with getIsFire or getIsMoney, to choose which overlay views are shown and which taps and
 * long presses are forwarded. The three listener interfaces receive the overlay views themselves,
 * so the caller's handler can change the page's display. Each page view is its own key, and every
 * page is rebuilt when the adapter is notified.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.view.auxViews.BlurringView;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片 adapter
 */
public class PhotoPagerDetailAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Replaced by the constructor argument, which is held by reference, so getCount reads the
     * caller's list size directly.
     */
    private ArrayList<PhotoBean> pbs = new ArrayList<>();
    private int type;
    public PhotoViewClickListener listener;
    public PhotoViewLongClickListener longListener;
    public PhotoViewHbClickListener hbListener;

    public PhotoPagerDetailAdapter(Context context, ArrayList<PhotoBean> pbs, int type) {

        this.mContext = context;
        this.pbs = pbs;
        this.type = type;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    public void setPhotoViewLongClickListener(PhotoViewLongClickListener listener) {
        this.longListener = listener;
    }

    public void setPhotoViewHbClickListener(PhotoViewHbClickListener hbListener) {
        this.hbListener = hbListener;
    }

    @Override
    public int getCount() {
        return pbs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page itself, so a view belongs to an object only
        // when they are the same instance.
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager treat every page as gone on
        // notifyDataSetChanged, so all pages are destroyed and rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View detailView = mLayoutInflater.inflate(R.layout.item_detail_preview, container, false);
        PhotoView imageView = (PhotoView) detailView.findViewById(R.id.iv_pager);
        // Same id as imageView, so the blur overlay is pointed at the photo view as its source.
        final View pagerView = detailView.findViewById(R.id.iv_pager);
        final BlurringView item_blurring_view_photo = (BlurringView) detailView.findViewById(R.id.item_blurring_view_photo);
        final RelativeLayout ry = (RelativeLayout) detailView.findViewById(R.id.ry);
        final LinearLayout ly_see = (LinearLayout) detailView.findViewById(R.id.ly_see);
        final RelativeLayout ry_fh = (RelativeLayout) detailView.findViewById(R.id.ry_fh);
        final LinearLayout ly_fa_hb = (LinearLayout) detailView.findViewById(R.id.ly_fa_hb);
        final RelativeLayout lockLayout =detailView.findViewById(R.id.ry_photo_lock);
        item_blurring_view_photo.setBlurredView(pagerView);
        item_blurring_view_photo.invalidate();
        final Uri imageUri;
        PhotoBean pb = pbs.get(position);
        String path = pb.getPath();

        YJLog.i("info", "path===========" + path);

        // Remote paths are parsed as URIs, everything else is treated as a local file
        if (!TextUtils.isEmpty(path)) {
            if (path.startsWith("http")) {
                imageUri = Uri.parse(path);
            } else {
                imageUri = Uri.fromFile(new File(path));
            }
        } else {
            // Reached with a null or empty path: null gives a null URI for Glide, while an empty
            // string is still wrapped as a file URI.
            imageUri = path == null ? null : Uri.fromFile(new File(path));
        }
        // A failed load shows default_error; a loaded image fades in with a cross-fade.
        Glide.with(mContext)
                .load(imageUri)
                .error(R.mipmap.default_error)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
        YJLog.i("info", "se1=======" + pb.getFireImg());
        YJLog.i("info", "se2=======" + pb.getMoneyImg());
        YJLog.i("info", "se3=======" + pb.getIsFire());
        // Both flags 1: with getIsMoney() equal to 1 only the lock tap is wired and reports type 1
        // to hbListener; otherwise the blur, ry and ly_fa_hb are shown, the lock tap reports type
        // 0 and a long press on the photo is forwarded.
        if (pb.getFireImg() == 1 && pb.getMoneyImg() == 1) {
            if (pb.getIsMoney() == 1) {  //解锁显示
                lockLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (hbListener != null) {
                            hbListener.OnPhotoHbListener(1, item_blurring_view_photo, ry, ly_see, ry_fh, ly_fa_hb);
                        }
                    }
                });
            } else {
                item_blurring_view_photo.setVisibility(View.VISIBLE);
                ry.setVisibility(View.VISIBLE);
                ly_fa_hb.setVisibility(View.VISIBLE);
                lockLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (hbListener != null) {
                            hbListener.OnPhotoHbListener(0, item_blurring_view_photo, ry, ly_see, ry_fh, ly_fa_hb);
                        }
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        YJLog.i("info", "hahahah======");
                        if (longListener != null) {
                            longListener.OnPhotoLongListener(item_blurring_view_photo, ry, ly_see, ry_fh);
                        }
                        // Returning true consumes the long press so it is not handled further as a
                        // click.
                        return true;
                    }
                });
            }
        } else if (pb.getFireImg() == 1 && pb.getMoneyImg() == 0) {
            // Here getFireImg is 1 and getMoneyImg 0. getIsFire 1 shows the blur with ry_fh and
            // hides ly_see; getIsFire 0 shows the blur with ly_see and forwards long presses;
            // other values change nothing.
            if (!YJUtils.isBlankOrNull(String.valueOf(pb.getIsFire()))) {
                if (pb.getIsFire() == 1) {
                    item_blurring_view_photo.setVisibility(View.VISIBLE);
                    ry.setVisibility(View.VISIBLE);
                    ly_see.setVisibility(View.GONE);
                    ry_fh.setVisibility(View.VISIBLE);
                } else if (pb.getIsFire() == 0) {
                    item_blurring_view_photo.setVisibility(View.VISIBLE);
                    ry.setVisibility(View.VISIBLE);
                    ly_see.setVisibility(View.VISIBLE);
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            YJLog.i("info", "hahahah======");
                            if (longListener != null) {
                                longListener.OnPhotoLongListener(item_blurring_view_photo, ry, ly_see, ry_fh);
                            }
                            return true;
                        }
                    });
                }
            } else {
                item_blurring_view_photo.setVisibility(View.VISIBLE);
                ry.setVisibility(View.VISIBLE);
                ly_see.setVisibility(View.VISIBLE);
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        YJLog.i("info", "hahahah======");
                        if (longListener != null) {
                            longListener.OnPhotoLongListener(item_blurring_view_photo, ry, ly_see, ry_fh);
                        }
                        return true;
                    }
                });
            }
        } else if (pb.getFireImg() == 0 && pb.getMoneyImg() == 1) {
            // getFireImg 0 and getMoneyImg 1: only getIsMoney() equal to 0 shows the blur with
            // ly_fa_hb and wires the lock tap, reporting type 1; any other value leaves the page
            // as inflated.
            if (pb.getIsMoney() == 0) {
                item_blurring_view_photo.setVisibility(View.VISIBLE);
                ry.setVisibility(View.VISIBLE);
                ly_fa_hb.setVisibility(View.VISIBLE);
                lockLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (hbListener != null) {
                            hbListener.OnPhotoHbListener(1, item_blurring_view_photo, ry, ly_see, ry_fh, ly_fa_hb);
                        }
                    }
                });
            }
        } else {
            // Any other flag combination, such as both 0 or a value other than 0 or 1, hides the
            // blur, ry, ly_fa_hb and ly_see.
            item_blurring_view_photo.setVisibility(View.GONE);
            ry.setVisibility(View.GONE);
            ly_fa_hb.setVisibility(View.GONE);
            ly_see.setVisibility(View.GONE);
        }
        // Single taps are forwarded on every page whatever the flags; the two floats are passed
        // through as PhotoView reports them.
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                if (listener != null) {
                    listener.OnPhotoTapListener(view, v, v1);
                }
            }
        });
        // The page is added to the container here, as PagerAdapter expects, before it is returned
        // as its own key.
        container.addView(detailView);

        return detailView;
    }

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float v, float v1);
    }

    /**
     * Gets the overlay views of the long-pressed page so the handler can change what is shown.
     */
    public interface PhotoViewLongClickListener {
        void OnPhotoLongListener(View item_blurring_view_photo, View ry, View ly_see, View ry_fh);
    }

    /**
     * type is the 1 or 0 chosen in instantiateItem's flag branches, followed by that page's
     * overlay views.
     */
    public interface PhotoViewHbClickListener {
        void OnPhotoHbListener(int type, View item_blurring_view_photo, View ry, View ly_see, View ry_fh, View ly_fa_hb);
    }


}

/*
 * Backs a ViewPager that shows one zoomable image per URL in the given list. Each page is inflated
 * fresh in instantiateItem, loaded through GlideUtil and added to the container, then removed in
 * destroyItem. The page view itself serves as the page's key object. A click on any image calls
 * the optional confirm listener, and destory drops both the listener and the list.
 */
package com.solnono.veil.moudle.business.message.systemmessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.solnono.veil.R;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.interfaceListener.OnTipsConfirmListener;
import com.solnono.veil.tools.view.other.PinchImageView;

import java.util.ArrayList;

public class PrviewImageAdapter extends PagerAdapter {
	private Context mContext;
	private ArrayList<String> mImages;
	private LayoutInflater mLayoutInflater;
	private OnTipsConfirmListener mTipsConfirmListener;

	public PrviewImageAdapter(Context context, ArrayList<String> images) {
		this.mImages = images;
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	public void setTipsConfirmListener(OnTipsConfirmListener listener) {
		this.mTipsConfirmListener = listener;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages, so after destory the pager shows nothing.
		return mImages == null ? 0 : mImages.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		// The key object is the view that instantiateItem returned.
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View convertView = mLayoutInflater.inflate(R.layout.item_preview, container, false);
		PinchImageView pinchImageView = convertView.findViewById(R.id.iv_pager);
		GlideUtil.getInstance().loadImage2(mContext, pinchImageView, mImages.get(position));
		pinchImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mTipsConfirmListener != null) {
					mTipsConfirmListener.onConfirm();
				}
			}
		});
		// The adapter must attach the page itself, because the pager does not add the returned
		// view.
		container.addView(convertView);
		return convertView;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}

	public void destory() {
		mTipsConfirmListener = null;
		if (mImages != null) {
			// The list is the caller's own instance, since the constructor keeps the reference, so
			// clear empties it for the caller too.
			mImages.clear();
			mImages = null;
		}
	}
}

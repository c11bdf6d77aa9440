/*
 * Shows up to nine chosen image paths in a RecyclerView, plus one add tile after them while fewer
 * than nine are chosen. getItemCount sets the number of slots and onBindViewHolder decides for
 * each position whether it is the add tile. Taps on a tile and on its close button are passed to
 * OnSelectImageListener with the bound position. The adapter keeps the caller's list by reference,
 * so exit() empties that same list.
 */
package com.solnono.veil.moudle.business.find.function.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.databinding.ItemImageViewBinding;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.interfaceListener.OnSelectImageListener;

import java.util.ArrayList;

public class ImageRecycleViewAdapter extends RecyclerView.Adapter<ImageRecycleViewAdapter.ImageViewHolder> {
    private static final String TAG = "ImageRecycleViewAdapter";
    /**
     * Once this many paths are held, getItemCount stops adding the add tile.
     */
    public static final int SELECT_MAX_IMAGE = 9;

    private Context mContext;
    private ArrayList<String> mImageList;
    private OnSelectImageListener mSelectImageListener;

    public ImageRecycleViewAdapter(Context context,ArrayList<String> list, OnSelectImageListener listener){
        this.mContext = context;
        this.mImageList = list;
        this.mSelectImageListener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageViewBinding bindInstance = ItemImageViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(bindInstance);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Example with 3 paths: the count is 4, and position 3 equals the size, so it binds as the
        // add tile. With exactly 9 paths no position is the add tile. A null list binds only the
        // add tile.
        boolean isAddItem = mImageList == null || (mImageList.size() != SELECT_MAX_IMAGE && isEndPosition(position));
        Log.i(TAG, "onBindViewHolder: " + isAddItem);
        // 如果是最后一个，显示添加按钮
        if (isAddItem){
            // 不显示关闭
            holder.mViewBinding.myImageClose.setVisibility(View.INVISIBLE);
            // The close icon is set INVISIBLE, not GONE, so it keeps its space and the add tile
            // stays the same size as an image tile. The add tile shows a bundled mipmap instead of
            // a path.
            GlideUtil.getInstance().loadRoundImage(mContext,holder.mViewBinding.imageView,R.mipmap.shangchuantupian);
        } else {
            holder.mViewBinding.myImageClose.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().loadRoundImage(mContext,holder.mViewBinding.imageView,mImageList.get(position));
        }

        //添加图片或者点击浏览图片
        holder.itemView.setOnClickListener(view->{
            if (mSelectImageListener == null) return;
            // The first argument tells the listener what was tapped: 0 for the add tile, 1 for an
            // image. The position is the one captured when the holder was bound.
            mSelectImageListener.clickImageItemListener(isAddItem ? 0 : 1, position);
        });

        holder.mViewBinding.myImageClose.setOnClickListener(view->{
            if (mSelectImageListener == null) return;
            mSelectImageListener.deleteImageListener(position);
        });
    }

    // 判断最后一个位置
    public boolean isEndPosition(int index) {
        // Returns true only for the slot just after the last path, which is where the add tile
        // sits.
        return mImageList.size() == index;
    }

    @Override
    public int getItemCount() {
        if (mImageList == null) {
            return 1;
        } else if (mImageList.size() < SELECT_MAX_IMAGE) {
            return mImageList.size() + 1;
        } else {
            // At the cap there is no add tile, so the count is exactly nine.
            return SELECT_MAX_IMAGE;
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so onBindViewHolder can reach the image and close views without
         * findViewById.
         */
        ItemImageViewBinding mViewBinding;
        public ImageViewHolder(ItemImageViewBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
        }
    }

    public void exit() {
        // This clears the caller's own list. Afterwards getItemCount returns 1, so only the add
        // tile would bind.
        mImageList.clear();
        this.mSelectImageListener = null;
        this.mContext = null;
    }

    public String getImagePath(int index) {
        // The add tile comes last, so an image's position matches its list index. Any index that
        // falls outside the list gives null.
        if(index >= 0 && index < mImageList.size()) {
            return mImageList.get(index);
        }
        return null;
    }
}

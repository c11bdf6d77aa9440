/*
 * Binds a list of image URL strings to a grid, where each cell's root view is itself the ImageView
 * into which GlideUtil loads a rounded image. The holder is stored under the R.id.tag_glide key
 * and read back from it when a view is recycled.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solnono.veil.R;
import com.solnono.veil.tools.auxTools.GlideUtil;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    private       List<String>   mDatas; // 数据源

    public ImageGridAdapter(Context context, List<String> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mDatas = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public String getItem(int position) {
        // Unlike getCount, this does no null check.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Mholder mholder = null;
        // A view is inflated and a holder created only when nothing is recycled; otherwise the
        // holder comes back from the keyed tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_image_grid_layout, parent, false);
            mholder = new Mholder(convertView);
            convertView.setTag(R.id.tag_glide,mholder);
        }else {
            mholder = (Mholder) convertView.getTag(R.id.tag_glide);
        }
        // 显示图片
        GlideUtil.getInstance().loadRoundImage(convertView.getContext(),mholder.mImageView,mDatas.get(position));
        return convertView;
    }

    private static class Mholder {
        private ImageView mImageView;

        private Mholder(View view) {
            // The cast requires the root of item_image_grid_layout to be an ImageView; any other
            // root throws ClassCastException.
            mImageView = (ImageView) view;
        }
    }
}

package com.solnono.veil.db.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.db.bean.PhotoBean;

import java.util.List;

/**
 * Base of the photo list adapters: subclasses show a list of PhotoBean and take a new list through
 * notifyDataSetChanged(List).
 */
public abstract class BasePhotoAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;

    public BasePhotoAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the photos shown and redraws the list.
     */
    public abstract void notifyDataSetChanged(List<PhotoBean> photoList);
}

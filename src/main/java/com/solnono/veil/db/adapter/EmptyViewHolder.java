package com.solnono.veil.db.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;

/**
 * Placeholder row that lists show while they have no data (view type 9999 in the adapters that use
 * it). The default layout is item_empty_view_layout; a list may pass its own.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(R.layout.item_empty_view_layout, inflater, parent);
    }

    public EmptyViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(layoutId, parent, false));
    }

    /**
     * Sets the click listener of the view with this id inside the placeholder; nothing happens if
     * the layout has no such view.
     */
    public void jumoTo(int viewId, View.OnClickListener listener) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}

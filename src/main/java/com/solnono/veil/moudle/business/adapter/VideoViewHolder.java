/*
 * Holds a caller-inflated item view for RecyclerView and adds no fields or binding logic.
 */
package com.solnono.veil.moudle.business.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

/*
 * Base chat row holder that inflates a row from a layout id; subclasses fill that row from a
 * ChatMessageBean in execute.
 */
package com.solnono.veil.moudle.business.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;

public abstract class ChatBaseViewHolder extends RecyclerView.ViewHolder{
    public ChatBaseViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutId) {
        // Passing false leaves attaching to RecyclerView, while parent still supplies the layout
        // params.
        super(inflater.inflate(layoutId, parent, false));
    }

    abstract void execute(ChatMessageBean bean);
}

/*
 * Chat row holder built on ChatBaseViewHolder, whose constructor inflates the row from the
 * caller's layout id; its execute override changes no view.
 */
package com.solnono.veil.moudle.business.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;

public class AddressViewHolder extends ChatBaseViewHolder {
    public AddressViewHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    void execute(ChatMessageBean bean) {

    }
}

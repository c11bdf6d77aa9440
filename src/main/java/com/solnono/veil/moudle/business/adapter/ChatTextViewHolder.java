/*
 * Chat row holder that shows a message's text content in the tvMsgText view of the layout it
 * inflates.
 */
package com.solnono.veil.moudle.business.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.solnono.veil.R;
import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;

public class ChatTextViewHolder extends ChatBaseViewHolder {

    private TextView tvMsgText;

    public ChatTextViewHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutId) {
        super(inflater, parent, layoutId);
        // The layout id passed in must contain tvMsgText, or execute calls setText on a null view.
        tvMsgText = itemView.findViewById(R.id.tvMsgText);
    }

    @Override
    void execute(ChatMessageBean bean) {
        tvMsgText.setText(bean.getChatMsgContent());
    }
}

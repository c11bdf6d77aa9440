package com.solnono.veil.moudle.business.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.solnono.veil.R;
import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;
import com.solnono.veil.moudle.business.message.minteface.OnMessageReadListener;

public class ChatMessageAdapter extends PagedListAdapter<ChatMessageBean, ChatBaseViewHolder> {
    private OnMessageReadListener messageReadListener;

    /**
     * Two items are the same message when chat_msg_id matches. Their contents count as unchanged
     * while the message time is equal, so a change that keeps the same time does not rebind the
     * row.
     */
    static DiffUtil.ItemCallback<ChatMessageBean> diffCallback = new DiffUtil.ItemCallback<ChatMessageBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChatMessageBean oldItem, @NonNull ChatMessageBean newItem) {
            return oldItem.getChat_msg_id() ==newItem.getChat_msg_id();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull ChatMessageBean oldItem, @NonNull ChatMessageBean newItem) {
            return oldItem.getChatMsgTime()==newItem.getChatMsgTime();
        }
    };

    public ChatMessageAdapter() {
        super(diffCallback);
    }

    /**
     * The view type is a layout id. Send type 0 maps to the left text layout and 1 to the right
     * one; any other value falls back to the default view type.
     */
    @Override
    public int getItemViewType(int position) {
        int type = getItem(position).getChatSendType();
        if (type == 0) {
            return R.layout.item_text_left_layout;
        } else if (type == 1) {
            return R.layout.item_text_right_layout;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public ChatBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every branch builds a ChatTextViewHolder and inflates viewType as its layout.
        if (viewType == R.layout.item_text_left_layout) {
            return new ChatTextViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        } else if (viewType == R.layout.item_text_right_layout) {
            return new ChatTextViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        } else {
            return new ChatTextViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChatBaseViewHolder holder, int position) {
        // A paged list can return a null placeholder; such rows are left unbound.
        ChatMessageBean chatMessageBean = getItem(position);
        if (null != chatMessageBean) {
            holder.execute(chatMessageBean);
            // This check runs on every bind, so a row that still has an unread count above zero
            // can report the same message more than once.
            if (chatMessageBean.getChatMsgUnCount() > 0 && null != messageReadListener) {
                messageReadListener.onMessageReadListener(chatMessageBean);
            }
        }
    }

    public void setMessageReadListener(OnMessageReadListener messageReadListener) {
        this.messageReadListener = messageReadListener;
    }
}

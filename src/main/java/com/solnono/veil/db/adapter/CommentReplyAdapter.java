/*
 * Lists the comments under a post in a RecyclerView using ItemCommentReplyBinding rows. Each bind
 * chooses between two layouts by whether the comment has a receiver name. lyEva shows a plain
 * comment with its sender, and lyReply shows sender and receiver. It then fills content and time
 * and sets four kinds of handlers that report type codes and the bound bean to the listeners the
 * screen has registered. addData and deleteData work on the caller's own list and redraw the whole
 * adapter. The long press that asks for deletion reports the live adapter position, which
 * deleteData then takes.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.databinding.ItemCommentReplyBinding;
import com.solnono.veil.db.bean.CommentReplyBean;
import com.solnono.veil.tools.auxTools.DateUtil;

import java.util.List;

/**
 * 动态详情的评论列表。A comment shows its sender; a floor reply (one with a receiver) shows
 * "sender 回复 receiver". A tap on a name opens that user (DetailListener "02" for the sender, "03"
 * for the receiver), a tap on the text replies to it (CommentReplyListener "01") and a long press
 * on the text asks to delete it (DeleteListener).
 */
public class CommentReplyAdapter extends RecyclerView.Adapter<CommentReplyAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so addData does not copy it; both this adapter and the caller see
     * removals made by deleteData.
     */
    private List<CommentReplyBean> commentReplyBeans;
    private CommentReplyOnClickListener commentReplyOnClickListener;
    private DetailOnClickListener detailOnClickListener;
    private DeleteOnClickListener deleteOnClickListener;

    public CommentReplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list by reference and redraws it.
     */
    public void addData(List<CommentReplyBean> commentReplyBeans) {
        // A null list is allowed here; getItemCount then reports 0.
        this.commentReplyBeans = commentReplyBeans;
        notifyDataSetChanged();
    }

    /**
     * Removes the row from the list held (the caller's list) and redraws.
     */
    public void deleteData(int position) {
        // Negative or out-of-range positions and a missing list are ignored, so a stale index
        // cannot throw.
        if (commentReplyBeans == null || position < 0 || position >= commentReplyBeans.size()) {
            return;
        }
        // Removing an element from a List by index shifts the later rows up, and the full notify
        // redraws them with their new positions.
        commentReplyBeans.remove(position);
        notifyDataSetChanged();
    }

    public void setCommentReplyOnClickListener(CommentReplyOnClickListener commentReplyOnClickListener) {
        this.commentReplyOnClickListener = commentReplyOnClickListener;
    }

    public void setDetailOnClickListener(DetailOnClickListener detailOnClickListener) {
        this.detailOnClickListener = detailOnClickListener;
    }

    public void setDeleteOnClickListener(DeleteOnClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCommentReplyBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bean is captured for the click handlers below, so those handlers report the comment
        // bound here.
        final CommentReplyBean bean = commentReplyBeans.get(position);
        ItemCommentReplyBinding binding = holder.binding;

        // 有接收者的是楼层回复，否则是一级评论
        if (!TextUtils.isEmpty(bean.getReceiverName())) {
            // Both layouts are set explicitly on every bind because a recycled holder may still
            // show the other layout.
            binding.lyEva.setVisibility(View.GONE);
            binding.lyReply.setVisibility(View.VISIBLE);
            binding.tvSender2.setText(bean.getSernName());
            binding.tvReceive.setText(bean.getReceiverName());
        } else {
            binding.lyReply.setVisibility(View.GONE);
            binding.lyEva.setVisibility(View.VISIBLE);
            binding.tvSender1.setText(bean.getSernName());
        }
        // The content is set the same way for both layouts; only the name block differs.
        binding.tvContent.setText(bean.getContent());
        // If getTimeRange cannot read the time, the raw text is shown.
        try {
            binding.tvSj.setText(DateUtil.getTimeRange(bean.getCreateTime()));
        } catch (Exception e) {
            binding.tvSj.setText(bean.getCreateTime());
        }

        // One listener serves tvSender1 and tvSender2, so the sender opens with "02" whichever
        // layout is showing.
        View.OnClickListener senderClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailOnClickListener != null) {
                    detailOnClickListener.DetailListener("02", bean);
                }
            }
        };
        binding.tvSender1.setOnClickListener(senderClick);
        binding.tvSender2.setOnClickListener(senderClick);
        // tvReceive sits in the reply layout, so "03" can only come from a floor reply.
        binding.tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailOnClickListener != null) {
                    detailOnClickListener.DetailListener("03", bean);
                }
            }
        });
        // A tap anywhere on the content block replies to this comment with type "01".
        binding.lyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentReplyOnClickListener != null) {
                    commentReplyOnClickListener.CommentReplyListener("01", bean);
                }
            }
        });
        binding.lyContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                // Returning false leaves the long press unconsumed when no delete listener is set
                // or the holder has lost its row.
                if (deleteOnClickListener == null || pos == RecyclerView.NO_POSITION) {
                    return false;
                }
                // Passes the position from the moment of the press, which matches the list that
                // deleteData removes from.
                deleteOnClickListener.DeleteListener(pos, bean);
                // Returning true consumes the gesture, so Android does not also fire the reply
                // click on release.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list not yet handed over counts as empty.
        return commentReplyBeans == null ? 0 : commentReplyBeans.size();
    }

    /**
     * Keeps the binding so both layouts' views are reachable on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCommentReplyBinding binding;

        ViewHolder(ItemCommentReplyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 回复评论
     */
    public interface CommentReplyOnClickListener {
        void CommentReplyListener(String type, CommentReplyBean commentReplyBean);
    }

    /**
     * 查看评论者（"02"）或被回复者（"03"）的详情
     */
    public interface DetailOnClickListener {
        void DetailListener(String type, CommentReplyBean commentReplyBean);
    }

    /**
     * 删除评论
     */
    public interface DeleteOnClickListener {
        void DeleteListener(int position, CommentReplyBean commentReplyBean);
    }
}

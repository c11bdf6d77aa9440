/*
 * Shows the blocked users in a RecyclerView, one ItemBlackUserListBinding row per UserListBean,
 * with the avatar loaded through GlideUtil. The name is the remark when there is one and the
 * nickname otherwise. The list arrives through addData, which does not notify, so the caller must
 * refresh the adapter after handing it over. Both click handlers look up the row position at click
 * time and read the user from the current list. Because of this, they stay correct after rows have
 * been removed and the adapter refreshed.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.databinding.ItemBlackUserListBinding;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.interfaceListener.UserListClickListener;

import java.util.List;

/**
 * 黑名单列表：头像、名字和“取消屏蔽”按钮。The cancel button goes to CancleBlackClickListener and a
 * tap on the row to the item listener.
 */
public class BlackUserListAdapter extends RecyclerView.Adapter<BlackUserListAdapter.ViewHolder> {

    private Context context;
    /**
     * Stays null until addData is called; getItemCount reports 0 until then.
     */
    private List<UserListBean> userListBeans;
    private UserListClickListener itemClickListener;
    private CancleBlackClickListener cancleBlackClickListener;

    /**
     * This context inflates rows and is passed to GlideUtil for the avatars.
     */
    public BlackUserListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list by reference without notifying; the caller refreshes the adapter. Rows removed
     * from that list by the caller disappear on the next refresh.
     */
    public void addData(Context context, List<UserListBean> userListBeans) {
        this.userListBeans = userListBeans;
    }

    public void setCancleBlackClickListener(CancleBlackClickListener cancleBlackClickListener) {
        this.cancleBlackClickListener = cancleBlackClickListener;
    }

    public void setOnItemClickListener(UserListClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, which RecyclerView requires because
        // it attaches the view itself.
        return new ViewHolder(ItemBlackUserListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final UserListBean user = userListBeans.get(position);
        // The header image id is turned into the server image URL by GlideUtil.
        GlideUtil.getInstance().loadHeadImage(context, holder.binding.ivBlackHead, String.valueOf(user.getHeaderImgId()));
        // 有备注时显示备注，否则显示昵称
        String name = user.getRemark();
        // TextUtils.isEmpty covers both a null and an empty remark.
        if (TextUtils.isEmpty(name)) {
            name = user.getNickName();
        }
        holder.binding.tvBlackName.setText(name);

        // The cancel listener is set on every bind, so a recycled holder never keeps a handler for
        // a user it no longer shows.
        holder.binding.tvBlackCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancleBlackClickListener != null) {
                    // The position is read when the tap happens, because rows may have moved since
                    // binding; NO_POSITION means the holder no longer maps to a row.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // The user is taken from the list at the live position rather than the one
                        // captured at bind, so a shifted row reports the right user.
                        cancleBlackClickListener.OnCancleListener(userListBeans.get(pos), pos);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // The row tap follows the same rule as cancel, reading the live position
                        // and the user at that position.
                        itemClickListener.OnItemClickListener(holder.itemView, pos, userListBeans.get(pos));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list never handed over counts as empty.
        return userListBeans == null ? 0 : userListBeans.size();
    }

    /**
     * Holds the binding so onBindViewHolder reaches the views without findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemBlackUserListBinding binding;

        ViewHolder(ItemBlackUserListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 取消屏蔽
     */
    public interface CancleBlackClickListener {
        void OnCancleListener(UserListBean user, int position);
    }
}

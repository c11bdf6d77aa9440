/*
 * Lists system message child beans in a RecyclerView, with a single placeholder row while the list
 * is still null. getItemCount and getItemViewType together yield one row of type 9999 in that
 * case, which onCreateViewHolder turns into an EmptyViewHolder. Otherwise each row is a
 * SystemMsgBaseViewHolder filled by execute. setDatas adopts the first batch and appends later
 * batches with a range insert. The message type string decides the unread flag and whether content
 * text is shown. Row clicks go to the listener with the bean, type and position, and the listener
 * is dropped when an adapter observer unregisters.
 */
package com.solnono.veil.moudle.business.message.systemmessage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.EmptyViewHolder;
import com.solnono.veil.db.bean.SystemMessageChildBean;
import com.solnono.veil.moudle.business.message.minteface.OnMsgItemClickListener;
import com.solnono.veil.tools.auxTools.GlideUtil;

import java.util.List;

/**
 * 系统广播二级，米事，系统消息列表adapter
 */
public class SystemMsgChildAdapter extends RecyclerView.Adapter {

	/**
	 * Stays null until data arrives; the first list is kept by reference, and later batches are
	 * appended to it.
	 */
	private List<SystemMessageChildBean> mDatas;
	private Context mContext;
	private final LayoutInflater layoutInflater;
	private String mMessageType;
	private OnMsgItemClickListener itemClickListener;

	public SystemMsgChildAdapter(Context context, String type) {
		this.mMessageType = type;
		this.mContext = context;
		layoutInflater = LayoutInflater.from(context);
	}

	public SystemMsgChildAdapter(Context context, String type, List<SystemMessageChildBean> datas) {
		this.mDatas = datas;
		this.mMessageType = type;
		this.mContext = context;
		layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Empties the list in place and keeps the reference, so the next setDatas sees it as empty and
	 * adopts the new list.
	 */
	public void clear() {
		if (mDatas != null) {
			mDatas.clear();
			notifyDataSetChanged();
		}
	}

	public void setDatas(List<SystemMessageChildBean> data) {
		// A null or empty batch is ignored, so this method never removes rows.
		if (data == null || data.isEmpty()) return;
		if (mDatas == null || mDatas.isEmpty()) {
			mDatas = data;
			notifyDataSetChanged();
		} else {//增量刷新数据
			// Example: with 20 rows present and 10 new ones, this notifies an insert of 10 items
			// starting at position 20.
			int oldSize = mDatas.size();
			mDatas.addAll(data);
			int newSize = mDatas.size();
			notifyItemRangeInserted(oldSize, newSize - oldSize);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		// 空数据时显示空视图
		if (viewType == 9999) {
			// Type 9999 comes from getItemViewType when there is no data.
			return new EmptyViewHolder(layoutInflater, viewGroup);
		} else {
			return new SystemMsgBaseViewHolder(layoutInflater.inflate(R.layout.item_sys_msg_child_layout, viewGroup, false));
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Skips the empty placeholder holder, which has no bean to bind.
		if (holder instanceof SystemMsgBaseViewHolder) {
			final SystemMsgBaseViewHolder systemMsgBaseViewHolder = (SystemMsgBaseViewHolder) holder;
			final SystemMessageChildBean systemMessageChildBean = mDatas.get(position);
			if (TextUtils.equals(mMessageType, "mishisys")) {
				// For "mishisys" messages the flag shows only when handle is 0 and the message id
				// is not "0"; every other type hides it.
				if (systemMessageChildBean.getHandle() == 0 && !TextUtils.equals(systemMessageChildBean.getMessageId(), "0")) {
					systemMsgBaseViewHolder.vFlag.setVisibility(View.VISIBLE);
				} else {
					systemMsgBaseViewHolder.vFlag.setVisibility(View.INVISIBLE);
				}
			} else {
				systemMsgBaseViewHolder.vFlag.setVisibility(View.INVISIBLE);
			}
			systemMsgBaseViewHolder.execute(systemMessageChildBean, mMessageType);
			systemMsgBaseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						// The position is the one captured at bind time; appends add rows at the
						// end, so earlier positions remain valid.
						itemClickListener.onMsgItemClickListener(systemMessageChildBean, mMessageType, position);
					}
				}
			});
		}
	}

	public void setItemClickListener(OnMsgItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getItemViewType(int position) {
		// A null list makes getItemCount return 1, so this single row takes the placeholder type.
		if (mDatas == null || mDatas.isEmpty()) {
			return 9999;
		}
		return super.getItemViewType(position);
	}

	@Override
	public int getItemCount() {
		// A null list yields one placeholder row, while an empty non-null list yields no rows.
		return mDatas == null ? 1 : mDatas.size();
	}

	@Override
	public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
		super.unregisterAdapterDataObserver(observer);
		if (itemClickListener != null) {
			// When the RecyclerView lets go of this adapter, the listener is dropped, and
			// setItemClickListener must be called again to restore clicks.
			itemClickListener = null;
		}
	}


	private static class SystemMsgBaseViewHolder extends RecyclerView.ViewHolder {
		public SystemMessageChildBean msgBean;
		ImageView ivSysMsgChildIcon;
		TextView ivSysMsgChildTitle;
		TextView ivSysMsgChildInfo;
		TextView ivSysMsgChildTime;
		View vFlag;

		public SystemMsgBaseViewHolder(@NonNull View itemView) {
			super(itemView);
			ivSysMsgChildIcon = itemView.findViewById(R.id.iv_sys_msg_child_icon);
			ivSysMsgChildTitle = itemView.findViewById(R.id.iv_sys_msg_child_title);
			ivSysMsgChildInfo = itemView.findViewById(R.id.iv_sys_msg_child_info);
			ivSysMsgChildTime = itemView.findViewById(R.id.iv_sys_msg_child_time);
			vFlag = itemView.findViewById(R.id.vFlag);
		}

		public void execute(SystemMessageChildBean systemMessageChildBean, String type) {
			msgBean = systemMessageChildBean;
			// Builds the icon address by appending the bean's head image id as the id query
			// parameter of a fixed image endpoint.
			String url = "http://images.example/appServer/app/common/image/get?id=" + systemMessageChildBean.getHeadImg();
			GlideUtil.getInstance().loadCornerImage(itemView.getContext(), ivSysMsgChildIcon, url);
			ivSysMsgChildTitle.setText(systemMessageChildBean.getTitle());
			ivSysMsgChildTime.setText(systemMessageChildBean.getTimestamp());
			// Body text is only set for "mishisys" messages.
			if ("mishisys".equals(type)) {
				ivSysMsgChildInfo.setText(systemMessageChildBean.getContent());
			}
		}
	}
}

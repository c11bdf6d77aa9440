package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.global.gloadbean.Notice;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.interfaceListener.NoticeClickListener;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.List;

/**
 * Lists notices in a RecyclerView from the list given to addData. A null list shows no rows.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    private List<Notice> inviteNotices;
    private Context context;

    private NoticeClickListener itemClickListener;

    public NoticeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and redraws every row. Later edits to that list appear
     * only after another notify call.
     */
    public void addData(List<Notice> inviteNotices) {
        this.inviteNotices = inviteNotices;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_sys_notice, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context, inviteNotices.get(position), position);
        // The click listener is attached only if one was set before this bind. Rows already on
        // screen get it only when they are bound again.
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The notice comes from the position captured at bind time, but the index
                    // comes from getLayoutPosition at click time. The two match only while rows
                    // are not moved without a rebind.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), inviteNotices.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return inviteNotices == null ? 0 : inviteNotices.size();
    }


    public void setOnItemClickListener(NoticeClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView new_title, new_content, new_date, paopao;
        MyImageView new_icon;
        RelativeLayout ry_paopao;

        public ViewHolder(View view) {
            super(view);
            new_icon = (MyImageView) view.findViewById(R.id.new_icon);
            new_title = (TextView) view.findViewById(R.id.new_title);
            new_date = (TextView) view.findViewById(R.id.new_date);
            new_content = (TextView) view.findViewById(R.id.new_content);
            ry_paopao = (RelativeLayout) view.findViewById(R.id.ry_paopao);
            paopao = (TextView) view.findViewById(R.id.paopao);
        }

        /**
         * Content text is set only for notice types 1 and 2. Title, date and icon are set for
         * every type, and the notice is stored as the content view's tag.
         */
        public void setData(Context context, final Notice notice, final int position) {
            if (1 == notice.getNoticeType()) {
                String headImage = notice.getHeadImage();
                YJLog.i("info", "icon1===========" + headImage);
                new_content.setText(notice.getContent());
            } else if (2 == notice.getNoticeType()) {
                String headImage = notice.getHeadImage();
                YJLog.i("info", "icon2===========" + headImage);
                new_content.setText(notice.getContent());
            }
            String headImage = notice.getHeadImage();
            YJLog.i("info", "icon===========" + headImage);
            new_icon.setBackgroundDrawable(notice.getHeadImage());
            new_title.setText(notice.getTitle());
            new_date.setText(notice.getNoticeTime());
            new_content.setTag(notice);

            // Status 1 shows the badge with fixed text. Any other status hides it with GONE, so it
            // takes no space.
            if (1 == notice.getStatus()) {
                paopao.setText("4");
                ry_paopao.setVisibility(View.VISIBLE);
            } else {
                ry_paopao.setVisibility(View.GONE);
            }
        }
    }
}

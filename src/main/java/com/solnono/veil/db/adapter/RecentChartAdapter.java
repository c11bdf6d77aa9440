/*
 * Lists recent chat conversations, one item_message row per ChartHisBean, showing the peer's
 * avatar, nickname, a preview of the last message and a shortened time. Data arrives through
 * addData or setNoticeList, and deleteData removes an entry. onBindViewHolder passes each bean,
 * its position, the shared YJSharedPreferences and the delete listener to ViewHolder.setData.
 * setData fills the views and wires a long press on the ly layout to the DeleteOnClickListener,
 * while a tap goes to the RecentChartClickListener if one was set before binding.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solnono.veil.R;
import com.solnono.veil.global.gloadbean.ChartHisBean;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.interfaceListener.RecentChartClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecentChartAdapter extends RecyclerView.Adapter<RecentChartAdapter.ViewHolder> {

    private RecentChartClickListener itemClickListener;
    /**
     * Receives long presses so the owner can decide whether to remove the entry, for example by
     * calling deleteData with the reported position.
     */
    public DeleteOnClickListener deleteOnClickListener;

    private Context context;
    /**
     * Built once from the context and shared by every holder; setData reads only the user id from
     * it, for logging.
     */
    private YJSharedPreferences yjp;

    private List<ChartHisBean> inviteUsers;

    public RecentChartAdapter(Context context) {
        super();
        this.context = context;
        this.inviteUsers = inviteUsers;
        yjp = new YJSharedPreferences(context);
    }

    /**
     * Callback for a long press on a row, given the bound position and that row's bean.
     */
    public interface DeleteOnClickListener {
        void DeleteListener(int position, ChartHisBean inviteUser);
    }

    public void setDeleteOnClickListener(DeleteOnClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }


    /**
     * Stores the list without notifying the RecyclerView, so rows change only after a later notify
     * such as setNoticeList or deleteData; the context argument goes unused.
     */
    public void addData(Context context, List<ChartHisBean> inviteUsers) {
        this.inviteUsers = inviteUsers;
    }
    /**
     * Removes from the adapter's own list reference, so a caller holding the same list sees it
     * shrink too. The index must lie in 0..size-1 or List.remove throws IndexOutOfBoundsException.
     */
    public void deleteData (int position) {
        inviteUsers.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Replaces the list reference and redraws all rows; a null list yields a count of 0.
     */
    public void setNoticeList(List<ChartHisBean> inviteUserslist) {
        this.inviteUsers = inviteUserslist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        // The long-press wiring happens inside setData, so it is renewed on every bind along with
        // the view contents.
        myViewHolder.setData(context,inviteUsers.get(position), position, yjp, deleteOnClickListener);
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is read from the position captured at bind time, while the reported
                    // position is the holder's layout position at the moment of the tap.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), inviteUsers.get(position));
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return inviteUsers ==null?0: inviteUsers.size();
    }

    public void setOnItemClickListener(RecentChartClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up the row's child views once per inflated item_message so binding does not search the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ly;
        CircleImageView new_icon;
        TextView new_title;
        TextView new_date;
        TextView new_content;
        RelativeLayout ry_paopao;
        TextView paopao;

        public ViewHolder(View itemView) {
            super(itemView);
            ly = (LinearLayout) itemView.findViewById(R.id.ly);
            new_icon = (CircleImageView) itemView.findViewById(R.id.new_icon);
            new_title = (TextView) itemView.findViewById(R.id.new_title);
            new_date = (TextView) itemView.findViewById(R.id.new_date);
            new_content = (TextView) itemView.findViewById(R.id.new_content);
            ry_paopao = (RelativeLayout) itemView.findViewById(R.id.ry_paopao);
            paopao = (TextView) itemView.findViewById(R.id.paopao);
        }

        /**
         * Fills one row from a ChartHisBean: message preview first, then avatar, nickname and
         * time, and finally installs the long-press handler.
         */
        public void setData(final Context context, final ChartHisBean notice, final int position, final YJSharedPreferences yjp, final DeleteOnClickListener deleteOnClickListener) {


            YJLog.i("info", "id======" + yjp.getUserId());
            String from = notice.getFrom();
            String to = notice.getFromPerson();
            String to1 = notice.getToPerson();
            YJLog.i("info", "w_personal_1======" + to);
            YJLog.i("info", "w_personal_2======" + to1);


            // Element 0 holds everything before the first slash, or the whole string when there is
            // none; a null person value throws NullPointerException here.
            String[] mun1 = to.split("/");
            String[] mun2 = to1.split("/");

            String user1 = mun1[0];
            String user2 = mun2[0];

            YJLog.i("info", "x1a=============" + StringUtil.getUserNameByJid(user1));
            // Text messages show their own content and the other five known types show a fixed
            // label, but each only when the content is not blank. For an unknown type or blank
            // content new_content keeps its current text. getMessageType must not be null, because
            // equals is called on it.
            if (notice.getMessageType().equals("msg_type_text")) {
                if (!YJUtils.isBlankOrNull(notice.getContent())) {
                    new_content.setText(notice.getContent());
                }

            } else if (notice.getMessageType().equals("msg_type_image")) {
                if (!YJUtils.isBlankOrNull(notice.getContent())) {
                    new_content.setText("图片");
                }

            } else if (notice.getMessageType().equals("msg_type_video")) {
                if (!YJUtils.isBlankOrNull(notice.getContent())) {
                    new_content.setText("视频");
                }

            } else if (notice.getMessageType().equals("msg_type_record")) {
                if (!YJUtils.isBlankOrNull(notice.getContent())) {
                    new_content.setText("语音");
                }

            } else if (notice.getMessageType().equals("msg_type_gif")) {
                if (!YJUtils.isBlankOrNull(notice.getContent())) {
                    new_content.setText("动图");
                }

            } else if (notice.getMessageType().equals("msg_type_location")) {
                if (!YJUtils.isBlankOrNull(notice.getContent())) {
                    new_content.setText("位置");
                }

            }


            // The head image id goes into the id query value of the image URL. When isBlankOrNull
            // is true for it, new_icon is cleared.
            if (!YJUtils.isBlankOrNull(notice.getTo_headimg())) {
                String headUrl = "http://img.example/server/app/common/image/get?id=" + notice.getTo_headimg();
                Glide.with(context)
                        .load(Uri.parse(headUrl))
                        .into(new_icon);
            } else {
                Glide.with(context).clear(new_icon);
                new_icon.setImageDrawable(null);
            }

            // The nickname is set only when isBlankOrNull is false for it, otherwise the title
            // is cleared.
            if (!YJUtils.isBlankOrNull(notice.getTo_nickname())) {
                new_title.setText(notice.getTo_nickname());
            } else {
                new_title.setText("");
            }
            // Keeps the 11 characters at indexes 5 through 15 of the time string; a string shorter
            // than 16 characters makes substring throw StringIndexOutOfBoundsException.
            new_date.setText(notice.getNoticeTime().substring(5,16));

            ly.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(deleteOnClickListener !=null){
                        deleteOnClickListener.DeleteListener(position, notice);
                    }
                    // Returning true marks the long press as handled, whether or not a delete
                    // listener was set.
                    return true;
                }
            });
        }
    }
}

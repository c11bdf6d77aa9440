/*
 * Lists system notification channels, one item_message row per ChartHisBean, with the icon and
 * title chosen from the sender's account name. The data methods, listeners and binding flow match
 * the chat list: addData stores without redrawing, setNoticeList and deleteData redraw, and
 * onBindViewHolder hands each bean to ViewHolder.setData. setData maps the sender to one of six
 * channels, fills the preview, shortens the time and wires a long press to the
 * DeleteOnClickListener.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.global.gloadbean.ChartHisBean;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.interfaceListener.RecentSysClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecentSysAdapter extends RecyclerView.Adapter<RecentSysAdapter.ViewHolder> {

    private RecentSysClickListener itemClickListener;
    /**
     * Set through setDeleteOnClickListener and passed to every holder on bind; long presses are
     * reported to it.
     */
    public DeleteOnClickListener deleteOnClickListener;

    private Context context;
    /**
     * Created once from the context; holders read only the user id from it, for logging.
     */
    private YJSharedPreferences yjp;

    private List<ChartHisBean> inviteUsers;

    public RecentSysAdapter(Context context) {
        super();
        this.context = context;
        this.inviteUsers = inviteUsers;
        yjp = new YJSharedPreferences(context);
    }

    public interface DeleteOnClickListener {
        void DeleteListener(int position, ChartHisBean inviteUser);
    }

    public void setDeleteOnClickListener(DeleteOnClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }


    /**
     * Stores the list without notifying the RecyclerView, so the rows change only after a later
     * notify; the context argument goes unused.
     */
    public void addData(Context context, List<ChartHisBean> inviteUsers) {
        this.inviteUsers = inviteUsers;
    }
    /**
     * Removes from the shared list reference and redraws; the index must be in 0..size-1 or
     * List.remove throws.
     */
    public void deleteData (int position) {
        inviteUsers.remove(position);
        notifyDataSetChanged();
    }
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
        // Binding reinstalls the long-press handler through setData on every call.
        myViewHolder.setData(context,inviteUsers.get(position), position, yjp, deleteOnClickListener);
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is looked up by the bind-time position, and the reported position
                    // is the layout position at tap time.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), inviteUsers.get(position));
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return inviteUsers ==null?0: inviteUsers.size();
    }

    public void setOnItemClickListener(RecentSysClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up the row's child views once per inflated item_message.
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
         * Fills one system row: channel icon and title from the sender, then the message preview
         * and time, then the long-press handler.
         */
        public void setData(final Context context, final ChartHisBean notice, final int position, final YJSharedPreferences yjp, final DeleteOnClickListener deleteOnClickListener) {


            YJLog.i("info", "id======" + yjp.getUserId());
            String from = notice.getFrom();
            String to = notice.getFromPerson();
            String to1 = notice.getToPerson();
            YJLog.i("info", "w_personal_1======" + to);
            YJLog.i("info", "w_personal_2======" + to1);


            // getUserNameByJid derives the account name from the full sender value; the result is
            // then compared with equals, so it must not be null.
            String user1 = StringUtil.getUserNameByJid(to);
            YJLog.i("info", "w_personal_3======" + user1);

            // The sender's account name picks the system channel's icon and title
            if (user1.equals("mishisys")) {
                new_icon.setBackground(context.getResources().getDrawable(R.mipmap.ms));
                new_title.setText("面纱消息");
            } else if (user1.equals("dynamicsys")) {
                new_icon.setBackground(context.getResources().getDrawable(R.mipmap.dtsq));
                new_title.setText("动态消息");
            } else if (user1.equals("activitysys")) {
                new_icon.setBackground(context.getResources().getDrawable(R.mipmap.hdxx));
                new_title.setText("活动消息");
            } else if (user1.equals("applysys")) {
                new_icon.setBackground(context.getResources().getDrawable(R.mipmap.cksq));
                new_title.setText("申请消息");
            } else if (user1.equals("invitesys")) {
                new_icon.setBackground(context.getResources().getDrawable(R.mipmap.yhyq));
                new_title.setText("邀请消息");
            } else if (user1.equals("dealsys")) {
                new_icon.setBackground(context.getResources().getDrawable(R.mipmap.jyty));
                new_title.setText("交易消息");
            }


            // Element 0 is the part before the first slash, or the whole value if it has none.
            String[] mun1 = to.split("/");
            String[] mun2 = to1.split("/");

            String user2 = mun1[0];
            String user3 = mun2[0];

            YJLog.i("info", "x1a=============" + StringUtil.getUserNameByJid(user2));

            // A blank or null message type skips the whole preview block, so equals is never
            // called on a null type here.
            if(!YJUtils.isBlankOrNull(notice.getMessageType())){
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
            }


            // A blank or null time leaves new_date unchanged. Otherwise substring keeps indexes 5
            // through 15, 11 characters, and needs at least 16 characters.
            if (!YJUtils.isBlankOrNull(notice.getNoticeTime())) {
                new_date.setText(notice.getNoticeTime().substring(5,16));
            }

            ly.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(deleteOnClickListener !=null){
                        deleteOnClickListener.DeleteListener(position, notice);
                    }
                    // Returning true marks the long press as handled even when no delete listener
                    // is set.
                    return true;
                }
            });
        }
    }
}

/*
 * Shows a list of user cards in a RecyclerView, with one placeholder row when there are no users.
 * Each card shows the avatar, name, remark, age and constellation, city, distance, badges, like
 * state and online status. Tapping a card's ry layout sends a like request through ServerHelper
 * with request code 1012, and the holder is its own HttpCallback. When the response arrives,
 * onSuccess posts an EventBus event aimed at UserListFragment and switches the heart icon. addData
 * stores the list, and refresh clears that same list.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.OptionBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.moudle.business.index.indexPage.UserListFragment;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.UserListClickListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.RoundImageView;
import com.solnono.veil.tools.view.auxViews.SpinerPopWindow;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "NewUserListAdapter";

    private Context context;

    /**
     * This is the caller's list object: addData stores it, and refresh empties it in place.
     */
    private List<UserListBean> userListBeans;
    private UserListClickListener itemClickListener;

    public NewUserListAdapter(Context context) {
        this.context = context;

    }

    /**
     * Only the reference is stored and nothing is notified, so the caller must notify the adapter
     * to show the new users.
     */
    public void addData(List<UserListBean> userListBeans) {
        this.userListBeans = userListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 9999 is returned by getItemViewType only when the list is null or empty. It is
        // paired with the single row reported by getItemCount in that case.
        if (viewType == 9999) {    // 为空列表
            return new EmptyViewHolder(inflater, parent);
        }

        View view = inflater.inflate(R.layout.item_user_list, parent, false);
        return new NewUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The placeholder holder is not a NewUserViewHolder, so it is skipped here and never reads
        // from the empty list.
        if (viewHolder instanceof NewUserViewHolder) {
            final NewUserViewHolder holder = (NewUserViewHolder) viewHolder;

            Log.i(TAG, "onBindViewHolder: " + position);

            holder.setData(context, userListBeans.get(position),position);
            // 绑定设置监听
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.OnItemClickListener(holder.itemView, holder.getLayoutPosition(), userListBeans.get(position));
                    }
                });
            }
        }
    }

    /**
     * This clears the shared list in place. After the redraw, getItemCount returns 1 and the
     * placeholder row shows.
     */
    public void refresh() {
        if (userListBeans != null) {
            userListBeans.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // An empty or missing list still reports one row, so the placeholder has a slot. For
        // example, an empty list gives 1 and three users give 3.
        if (null == userListBeans || userListBeans.isEmpty()) {
            return 1;
        }
        return userListBeans.size();
    }

    public void setOnItemClickListener(UserListClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(final int position) {
        if (null == userListBeans || userListBeans.isEmpty())
            return 9999;

        return super.getItemViewType(position);
    }

    /**
     * This is an inner, non-static class, so onSuccess reads the adapter's context field. The
     * holder also serves as the network callback for its own like request.
     */
    class NewUserViewHolder extends RecyclerView.ViewHolder implements HttpCallback {

        RelativeLayout ry;
        MyImageView iv_more;
        RoundImageView iv_head;
        TextView tv_name;
        TextView tv_remark;
        MyImageView iv_rz;
        MyImageView iv_vip;
        MyImageView iv_gqvip;
        LinearLayout ry_age;
        TextView tv_age;
        TextView tv_jl;
        TextView tv_user_status;
        TextView tv_image_count;
        TextView tv_city;

        public NewUserViewHolder(View itemView) {
            super(itemView);
            ry = (RelativeLayout) itemView.findViewById(R.id.ry);
            iv_more = (MyImageView) itemView.findViewById(R.id.iv_more);
            iv_head = (RoundImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);
            iv_rz = (MyImageView) itemView.findViewById(R.id.iv_rz);
            iv_vip = (MyImageView) itemView.findViewById(R.id.iv_vip);
            iv_gqvip = (MyImageView) itemView.findViewById(R.id.iv_gqvip);
            ry_age = (LinearLayout) itemView.findViewById(R.id.ry_age);
            tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            tv_jl = (TextView) itemView.findViewById(R.id.tv_jl);
            tv_user_status = (TextView) itemView.findViewById(R.id.tv_user_status);

            tv_image_count = (TextView) itemView.findViewById(R.id.tv_image_count);
            tv_city = (TextView) itemView.findViewById(R.id.tv_city);
        }

        UserListBean userListBean;
        SpinerPopWindow<OptionBean> mSpinerPopWindow;

        /**
         * The click handler and popup built here capture this bind's bean and position. A recycled
         * holder therefore acts on whichever user it was last bound to.
         */
        public void setData(final Context context, final UserListBean userListBean, int position) {
            this.userListBean = userListBean;
            // The option popup is rebuilt only when the user has options. Otherwise
            // mSpinerPopWindow keeps whatever it held before.
            if (userListBean.getOptions() != null && userListBean.getOptions().size() > 0) {
                mSpinerPopWindow = new SpinerPopWindow<OptionBean>(context, userListBean.getOptions(), onSpineritemClickListener(position));
                mSpinerPopWindow.setOnDismissListener(dismissListener);
            }
            ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like request is sent only when YJUtils.validateInternet passes. The user
                    // id is sent as a string, and 1012 tags the request so onSuccess can recognise
                    // its reply.
                    if (YJUtils.validateInternet(context)) {
                        doLike(context, String.valueOf(userListBean.getId()), 1012);
                    }
                }
            });
            String url = "http://ms.app.example/veilServer/app/common/image/get?id=" + userListBean.getHeaderImgId();
            GlideUtil.getInstance().loadRoundImage(context, iv_head, url);

            // Appending an empty string converts the image count to text.
            tv_image_count.setText(userListBean.getImgeSum() + "");
            if (!YJUtils.isBlankOrNull(userListBean.getNickName())) {
                tv_name.setText(userListBean.getNickName());
            } else {
                tv_name.setText("");
            }
            // The literal string "null" is treated like an empty city, and both hide the label
            // with INVISIBLE.
            if (!StringUtil.isEmpty(userListBean.getCity()) && !"null".equals(userListBean.getCity())) {
                tv_city.setVisibility(View.VISIBLE);
                tv_city.setText(userListBean.getCity());
            } else {
                tv_city.setVisibility(View.INVISIBLE);
            }
            // Sex 0 and 1 choose matching background and text colours for the age and city labels.
            // Other values leave the colours from the previous binding.
            if (userListBean.getSex() == 0) {
                //男
                tv_age.setBackground(context.getResources().getDrawable(R.drawable.shape_age_nan_bg));
                tv_age.setTextColor(context.getResources().getColor(R.color.nan_text_color));

                tv_city.setBackground(context.getResources().getDrawable(R.drawable.shape_age_nan_bg));
                tv_city.setTextColor(context.getResources().getColor(R.color.nan_text_color));

            } else if (userListBean.getSex() == 1) {
                tv_age.setBackground(context.getResources().getDrawable(R.drawable.shape_age_nv_bg));
                tv_age.setTextColor(context.getResources().getColor(R.color.fen_text_color));

                tv_city.setBackground(context.getResources().getDrawable(R.drawable.shape_age_nv_bg));
                tv_city.setTextColor(context.getResources().getColor(R.color.fen_text_color));
            }

            if (userListBean.getCertification() == 0) {
                iv_rz.setVisibility(View.GONE);
            } else if (userListBean.getCertification() == 1) {
                iv_rz.setVisibility(View.VISIBLE);
            }
            if (!YJUtils.isBlankOrNull(userListBean.getRemark())) {
                tv_remark.setVisibility(View.VISIBLE);
                tv_remark.setText("(" + userListBean.getRemark() + ")");
            } else {
                tv_remark.setVisibility(View.GONE);
            }

            if (userListBean.getLikeStatus() == 0) {   //点赞状态
                iv_more.setBackground(context.getResources().getDrawable(R.mipmap.unxh_new));
            } else if (userListBean.getLikeStatus() == 1) {
                iv_more.setBackground(context.getResources().getDrawable(R.mipmap.xh_new));
            }

            // Vip 0 hides both badges, 1 shows only iv_vip, and 2 shows only iv_gqvip. Any other
            // value leaves both as they were.
            if (userListBean.getVip() == 0) {
                iv_vip.setVisibility(View.GONE);
                iv_gqvip.setVisibility(View.GONE);
            } else if (userListBean.getVip() == 1) {
                iv_vip.setVisibility(View.VISIBLE);
                iv_gqvip.setVisibility(View.GONE);
            } else if (userListBean.getVip() == 2) {
                iv_vip.setVisibility(View.GONE);
                iv_gqvip.setVisibility(View.VISIBLE);
            }

            if (!YJUtils.isBlankOrNull(String.valueOf(userListBean.getAge()))) {
                String constellation = userListBean.getConstellation();
                // Without a constellation the label shows the age followed by 岁. With one, it adds
                // a dot and the constellation, for example 24岁·射手座.
                if(TextUtils.isEmpty(constellation)){
                    tv_age.setText(String.valueOf(userListBean.getAge()) + "岁");
                }else{
                    tv_age.setText(String.valueOf(userListBean.getAge()) + "岁·" + constellation);
                }
            }

            if (!YJUtils.isBlankOrNull(String.valueOf(userListBean.getDistance()))) {
                // The distance is divided by 1000 and rounded to two places using the default
                // locale. For example, 1534 becomes 1.53, and the label shows 1.53 km when the
                // location is not hidden.
                String s = String.format("%.2f", userListBean.getDistance() / 1000.0);
                if (userListBean.getHideLocation() == 0) {
                    tv_jl.setText(s + " km");
                } else if (userListBean.getHideLocation() == 1) {
                    tv_jl.setText("保密");
                }

            }
            String offLineTime = userListBean.getOffLineTime(); //为空代表在线 不为空 代表离线
            if (TextUtils.isEmpty(offLineTime)) {
                tv_user_status.setTextColor(context.getResources().getColor(R.color.login_color));
                // Online users show 当前在线 unless hideLineTime is non-zero, in which case the status
                // reads 保密.
                if (userListBean.getHideLineTime() == 0) {
                    tv_user_status.setText("当前在线");
                } else {
                    tv_user_status.setText("保密");
                }
            } else {
                tv_user_status.setTextColor(context.getResources().getColor(R.color.tishi_color));
                // Only a numeric offline time is parsed as a long timestamp and formatted as
                // yyyy-MM-dd, and only when hideLineTime is 0. Non-numeric values, or a hidden
                // line time, show 保密.
                if (StringUtil.isInteger(offLineTime)) {
                    if (userListBean.getHideLineTime() == 0) {
                        long time = Long.parseLong(offLineTime);
                        String dataShow = DateUtil.judgmentDate(time, "yyyy-MM-dd");
                        tv_user_status.setText(dataShow);
                    } else {
                        tv_user_status.setText("保密");
                    }
                } else {
                    tv_user_status.setText("保密");
                }
            }
        }

        /**
         * The returned listener closes the option popup on any choice.
         */
        private AdapterView.OnItemClickListener onSpineritemClickListener(final int position) {
            return new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    mSpinerPopWindow.dismiss();
                }
            };
        }

        private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        };

        @Override
        public void onSuccess(String result, int requestCode) {
            // Only replies tagged 1012, which come from this holder's like request, are handled.
            // Each one posts event code 1218 to UserListFragment over EventBus before the icon is
            // changed.
            if (requestCode == 1012) {
                EventBus.getDefault().post(new EventBusModel(UserListFragment.class, 1218, null));
                //喜欢 or 取消喜欢
                if (result.equals("您已喜欢")) {
                    iv_more.setBackground(context.getResources().getDrawable(R.mipmap.xh_new));
                } else if (result.equals("您已取消喜欢")) {
                    iv_more.setBackground(context.getResources().getDrawable(R.mipmap.unxh_new));
                }
            }
        }

        /**
         * A new ServerHelper is created for each request, with this holder as the callback, so the
         * reply comes back to this holder's onSuccess.
         */
        private void doLike(Context mContext, String userId, int requestCode) {
            ServerHelper serverHelper = new ServerHelper(mContext, this);
            serverHelper.doLike(userId, requestCode);
        }
    }
}

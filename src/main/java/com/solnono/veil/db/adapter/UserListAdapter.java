/*
 * Binds a list of UserListBean rows into a RecyclerView, each row showing avatar, name, badges,
 * age tag, city, distance, online status and a like button. The caller hands over the list with
 * addData, may switch on an empty placeholder with setShowEmpty, and registers listeners.
 * getItemCount and getItemViewType then choose between a single placeholder row (type 9999) and
 * regular rows, and onBindViewHolder passes each regular row's bean to ViewHolder.setData. A row
 * click goes to the item listener, or to the like listener's item callback when no item listener
 * is set; a tap on the like area goes to the like listener.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.OnClickLikeListener;
import com.solnono.veil.tools.interfaceListener.UserListClickListener;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed to addData, held by reference rather than copied, so refresh clears the
     * caller's own list. It is null until addData runs, and getItemCount and getItemViewType both
     * allow for that.
     */
    private List<UserListBean> userListBeans;
    private static final String TAG = UserListAdapter.class.getSimpleName();
    private Context context;
    private UserListClickListener itemClickListener;
    /**
     * When true, a null or empty list is shown as one placeholder row instead of nothing.
     */
    private boolean showEmpty=false;
    private OnClickLikeListener onClickLikeListener;
    /**
     * Read once at construction from the application instance; setData compares its stored user
     * sex with each row's sex.
     */
    private YJSharedPreferences preferences;

    public UserListAdapter(Context context) {
        this.context = context;
        preferences = YJApplication.getInstance().getSp();
    }

    /**
     * Replaces the backing list reference only. No notify call is made here, so new rows appear
     * only after a notify method or the next full rebind.
     */
    public void addData(Context context, List<UserListBean> list) {
        this.userListBeans = list;
    }

    /**
     * Empties the current list in place and redraws; with showEmpty set, this leaves the
     * placeholder row. Before addData the list is null and nothing happens.
     */
    public void refresh() {
        if (userListBeans != null) {
            userListBeans.clear();
            notifyDataSetChanged();
        }
    }

    public void setShowEmpty(boolean b) {
        showEmpty = b;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 9999 is the type getItemViewType returns for the placeholder case; every other type gets
        // the item_user_list row.
        if (viewType == 9999) {
            return new EmptyViewHolder(LayoutInflater.from(context),parent);
        } else {
            View yjHolder= LayoutInflater.from(context).inflate(R.layout.item_user_list,parent,false);
            return  new ViewHolder(yjHolder);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The placeholder holder is left unbound; only regular rows get data and a click handler.
        if (holder instanceof ViewHolder) {
            final ViewHolder myViewHolder = (ViewHolder) holder;
            myViewHolder.setData(myViewHolder, context, userListBeans.get(position), position);
            // The handler is replaced on every bind, so a recycled view never keeps the listener
            // of its old row. The item listener takes precedence; the like listener's item
            // callback fires only when no item listener is set.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The reported index is the holder's current layout position, while the
                        // bean is looked up with the position captured at bind time.
                        itemClickListener.OnItemClickListener
                                (myViewHolder.itemView, myViewHolder.getLayoutPosition(), userListBeans.get(position));
                    } else {
                        if (onClickLikeListener != null) {
                            onClickLikeListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), userListBeans.get(position));
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: with showEmpty true, a null or empty list gives 1 and a list of 5 gives 5; with
        // showEmpty false, null gives 0 and 5 gives 5.
        if (showEmpty) {
            return userListBeans != null && !userListBeans.isEmpty() ? userListBeans.size() : 1;
        } else {
            return userListBeans == null ? 0 : userListBeans.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: the lone row counted for an empty list is the one marked
        // 9999. Rows of a non-empty list use the superclass default type.
        if (showEmpty && (userListBeans == null || userListBeans.isEmpty())) {
            return 9999;
        }
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(UserListClickListener userListClickListener) {
        this.itemClickListener=userListClickListener;
    }

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        this.onClickLikeListener = onClickLikeListener;
    }

    /**
     * 自定义一个ViewHolder继承RecyclerView.ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The bean from the latest setData call. The like-area listener reads it at click time, so
         * it sends whatever bean the holder last showed.
         */
        UserListBean userListBean;
        RelativeLayout ry;
        ImageView iv_more;
        ImageView iv_head;
        TextView  tv_name;
        TextView  tv_remark;
        ImageView iv_rz;
        ImageView iv_vip;
        ImageView iv_gqvip;
        TextView  tv_age;
        TextView  tv_jl;
        TextView  tv_user_status;
        //图片数量
        TextView tv_image_count;
        /**
         * Container for the image count; hidden with INVISIBLE rather than GONE so that its space
         * in the row stays reserved.
         */
        View     lly_icon_count_root;
        TextView tv_city;
        public ViewHolder(View convertView) {
            super(convertView);
            ry=(RelativeLayout)convertView.findViewById(R.id.ry);
            iv_more=(ImageView)convertView.findViewById(R.id.iv_more);
            iv_head=(ImageView)convertView.findViewById(R.id.iv_head);
            tv_name=(TextView)convertView.findViewById(R.id.tv_name);
            tv_remark=(TextView)convertView.findViewById(R.id.tv_remark);
            iv_rz=(ImageView)convertView.findViewById(R.id.iv_rz);
            iv_vip=(ImageView)convertView.findViewById(R.id.iv_vip);
            iv_gqvip=(ImageView)convertView.findViewById(R.id.iv_gqvip);
            tv_age=convertView.findViewById(R.id.tv_age);
            tv_jl=convertView.findViewById(R.id.tv_jl);
            tv_user_status=convertView.findViewById(R.id.tv_user_status);
            //个人照片
            tv_image_count=convertView.findViewById(R.id.tv_image_count);
            lly_icon_count_root=convertView.findViewById(R.id.lly_icon_count_root);
            tv_city=convertView.findViewById(R.id.tv_city);
        }

        /**
         * Fills every view of the row from listBean. Several branches set a view only for known
         * codes (sex 0/1, certification 0/1, like status 0/1, VIP 0/1/2, hideLocation 0/1 for
         * distance), so any other code leaves that view as the recycled holder last had it.
         */
        public void setData(ViewHolder viewHolder,Context context,UserListBean listBean,int position){
            userListBean = listBean;

            // A like-area tap is forwarded only when YJUtils.validateInternet passes for the
            // context and a like listener is registered. It sends the position given to setData
            // and the holder's current bean.
            ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (YJUtils.validateInternet(context)) {
                        if (onClickLikeListener != null) {
                            onClickLikeListener.onClickLikeListener(position, userListBean);
                        }
                    }
                }
            });
            // The avatar address is a fixed image-service prefix followed by the header image id,
            // and GlideUtil loads it into iv_head.
            String headId = "http://images.example/veilServer/app/common/image/get?id=" + listBean.getHeaderImgId();

            GlideUtil.getInstance().loadHeadImage(context, viewHolder.iv_head, headId);
            //图片总数
            int imgeSum = listBean.getImgeSum();

            // Example: an imgeSum of 3 shows "3" with the icon. A sum of 0 or less hides the icon
            // and leaves the old count text behind it.
            if (imgeSum>0){
                tv_image_count.setText(String.valueOf(imgeSum));
                lly_icon_count_root.setVisibility(View.VISIBLE);
            }else{
                lly_icon_count_root.setVisibility(View.INVISIBLE);
            }

            // The address text is filled when it is non-empty and not the literal string "null",
            // and it is visible only when hideLocation is 0. An empty or "null" address clears the
            // text and hides the tag.
            if (!StringUtil.isEmpty(listBean.getAddress())&&!"null".equals(listBean.getAddress())){
                tv_city.setText(listBean.getAddress());
                if (listBean.getHideLocation()==0){  //公开
                    tv_city.setVisibility(View.VISIBLE);
                }else{
                    tv_city.setVisibility(View.GONE);
                }
            }else{  //为空不显示
                tv_city.setText(null);
                tv_city.setVisibility(View.GONE);
            }

            // Sex 0 and sex 1 each pick a background and a text colour, applied to both the age
            // tag and the city tag; other values keep the previous styling.
            if (listBean.getSex()==0){
                tv_age.setBackground(context.getResources().getDrawable(R.drawable.shape_age_nan_bg));
                tv_age.setTextColor(context.getResources().getColor(R.color.nan_text_color));

                tv_city.setBackground(context.getResources().getDrawable(R.drawable.shape_age_nan_bg));
                tv_city.setTextColor(context.getResources().getColor(R.color.nan_text_color));
            }else if(listBean.getSex()==1){
                tv_age.setBackground(context.getResources().getDrawable(R.drawable.shape_age_nv_bg));
                tv_age.setTextColor(context.getResources().getColor(R.color.fen_text_color));

                tv_city.setBackground(context.getResources().getDrawable(R.drawable.shape_age_nv_bg));
                tv_city.setTextColor(context.getResources().getColor(R.color.fen_text_color));
            }

            // Certification badge: 0 hides it, 1 shows it.
            if (listBean.getCertification()==0){
                viewHolder.iv_rz.setVisibility(View.GONE);
            }else if(listBean.getCertification()==1){
                viewHolder.iv_rz.setVisibility(View.VISIBLE);
            }

            // A non-empty remark is shown in place of the nickname; a null or empty remark falls
            // back to getNickName.
            String  remarkName = listBean.getRemark();
            String  name;
            if (TextUtils.isEmpty(remarkName)){
                name = listBean.getNickName();
            }else {
                name=remarkName;
            }
            viewHolder.tv_name.setText(name);
            // Like status 0 and 1 each choose a background image for the like button.
            if (listBean.getLikeStatus() == 0) {
                viewHolder.iv_more.setBackground(context.getResources().getDrawable(R.mipmap.unxh_new));
            } else if (listBean.getLikeStatus() == 1) {
                viewHolder.iv_more.setBackground(context.getResources().getDrawable(R.mipmap.xh_new));
            }
            // VIP code 1 shows only iv_vip; codes 0 and 2 hide both iv_vip and iv_gqvip.
            if (listBean.getVip()==0){
                viewHolder.iv_vip.setVisibility(View.GONE);
                viewHolder.iv_gqvip.setVisibility(View.GONE);
            }else if(listBean.getVip()==1){
                viewHolder.iv_vip.setVisibility(View.VISIBLE);
                viewHolder.iv_gqvip.setVisibility(View.GONE);
            }else if(listBean.getVip()==2){
                viewHolder.iv_vip.setVisibility(View.GONE);
                viewHolder.iv_gqvip.setVisibility(View.GONE);
            }

            // The age tag is filled only when isBlankOrNull returns false for the age text.
            // Otherwise it keeps its previous text.
            if (!YJUtils.isBlankOrNull(String.valueOf(listBean.getAge()))) {
                // Example: age 25 with no constellation gives "25岁"; with a constellation, "·" and
                // the constellation are appended after "岁".
                String constellation = listBean.getConstellation();
                if (TextUtils.isEmpty(constellation)){
                    tv_age.setText(listBean.getAge()+"岁");
                }else{
                    tv_age.setText(listBean.getAge()+"岁·"+constellation);
                }

            }

            // The distance is divided by 1000.0 and formatted to two decimals; for example, 1234
            // becomes 1.234 and is shown as "1.23 km". With hideLocation 1 the text is "保密"
            // instead, and any other hideLocation value leaves the old text.
            if (!YJUtils.isBlankOrNull(String.valueOf(listBean.getDistance()))) {
                double  s = listBean.getDistance() / 1000.0;//距离必须保留小数点后两位数
                String    formatS   = String.format("%.2f", s);//格式化成 xx.xx格式

                if (listBean.getHideLocation()==0){ //公开
                    tv_jl.setText(formatS+" km");
                }else if (listBean.getHideLocation()==1){ //保密
                    tv_jl.setText("保密");
                }
            }

            //状态显示是保密的还是在线，或者是离线时间

            String  offLineTime = listBean.getOffLineTime();
            // An empty offLineTime counts as online: the status shows "在线" when hideLineTime is 0
            // and "保密" otherwise, and is always made visible.
            if (TextUtils.isEmpty(offLineTime)){
                //在线
                if (listBean.getHideLineTime()==0){  //公开显示
                    tv_user_status.setText("在线");
                }else{   //保密显示保密字样
                    tv_user_status.setText("保密");
                }

                tv_user_status.setTextColor(context.getResources().getColor(R.color.login_color));
                tv_user_status.setVisibility(View.VISIBLE);//显示状态位子
            } else{
                // When StringUtil.isInteger accepts offLineTime, the status is hidden if
                // hideLineTime is 0 (its text is left as it was) and shows "保密" otherwise. When
                // isInteger rejects it, "保密" is always shown.
                if (StringUtil.isInteger(offLineTime)){ //如果是整数（分钟）
                    if (listBean.getHideLineTime()==0){ //用户公开状态
                        tv_user_status.setVisibility(View.INVISIBLE);//不显示状态位子
                    } else {  //用户保密状态
                        tv_user_status.setTextColor(context.getResources().getColor(R.color.login_color));

                        tv_user_status.setText("保密");
                        tv_user_status.setVisibility(View.VISIBLE);//显示状态位子
                    }

                }else{
                    //显示保密
                    tv_user_status.setTextColor(context.getResources().getColor(R.color.login_color));
                    tv_user_status.setVisibility(View.VISIBLE);
                    tv_user_status.setText("保密");
                }

            }

            // When the stored user sex string equals the row's sex as text (for example "1" and
            // 1), the like button is made invisible; otherwise it is shown.
            if (preferences.getUserSex().equals(String.valueOf(listBean.getSex()))) {
                viewHolder.iv_more.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.iv_more.setVisibility(View.VISIBLE);
            }
        }
    }



}

package com.solnono.veil.moudle.business.message.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.EmptyViewHolder;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.minteface.OnItemToChatListener;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.expression.ExpressionUtil;
import com.solnono.veil.tools.interfaceListener.OnMultiClickListener;

import java.util.Objects;

/**
 * Shows contacts from a PagedList. When the list is null or empty it shows a single placeholder
 * row instead, and titles can mark the current search query.
 */
public class ContactAdapter extends PagedListAdapter<ContactsBean, RecyclerView.ViewHolder> {

    public static final String TAG = "ContactAdapter";

    private OnItemToChatListener onItemToChatListener;
    private String likeStr;

    public ContactAdapter() {
        super(diffCallback);
    }

    /**
     * Rows are matched by uid. Contents are compared with ContactsBean.equals, so a row is rebound
     * only when one of the fields that equals compares has changed.
     */
    static DiffUtil.ItemCallback<ContactsBean> diffCallback = new DiffUtil.ItemCallback<ContactsBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull ContactsBean oldItem, @NonNull ContactsBean newItem) {
            return Objects.equals(oldItem.getUid(), newItem.getUid());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ContactsBean oldItem, @NonNull ContactsBean newItem) {
            return Objects.equals(oldItem,newItem);
        }
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 9999: empty placeholder view type
        if(viewType == 9999){
             return new EmptyViewHolder(LayoutInflater.from(parent.getContext()),parent);
        }else {
            return new ContactViewholder( LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_sysmsg_layout, parent, false));
        }
    }

    /**
     * Must stay in step with getItemCount. Both treat a null or empty list as one placeholder row
     * of type 9999; otherwise RecyclerView's default type is used.
     */
    @Override
    public int getItemViewType(int position) {
        if(getCurrentList()==null||getCurrentList().size()==0){
            return 9999;
        }else{
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // The current list is null until a list is submitted. Reporting 1 here is what makes the
        // placeholder row appear.
        if(getCurrentList()==null||getCurrentList().size()==0){
            return 1;
        }else {
           return super.getItemCount();
        }
    }

    /**
     * Only stores the query. Rows use it the next time they are bound, since this call triggers no
     * rebind.
     */
    public void queryLike(String query) {
      likeStr=query;
    }

    /**
     * Caches the row's views once, so binding does no lookups.
     */
    class ContactViewholder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView iv_sys_msg_icon;
        TextView tv_sys_msg_title;
        TextView tv_sys_msg_info;
        TextView tv_sys_msg_time;
        TextView tv_sys_msg_count;


        public ContactViewholder(View itemView) {
            super(itemView);
            rootView=itemView;
            iv_sys_msg_icon=itemView.findViewById(R.id.iv_sys_msg_icon);
            tv_sys_msg_title=itemView.findViewById(R.id.tv_sys_msg_title);
            tv_sys_msg_info=itemView.findViewById(R.id.tv_sys_msg_info);
            tv_sys_msg_time=itemView.findViewById(R.id.tv_sys_msg_time);
            tv_sys_msg_count=itemView.findViewById(R.id.tv_sys_msg_count);
        }

        /**
         * Every view is set on both branches because holders are reused. Skipping a branch would
         * leave values from a previously bound contact.
         */
        public void execute(ContactsBean bean) {
            GlideUtil.getInstance().loadHeadImage(itemView.getContext(),iv_sys_msg_icon, bean.getHeadImg());
            int findSearchColor = ContextCompat.getColor(itemView.getContext(),R.color.login_color);
            // A theTopTime above 0 marks a pinned contact, which gets hs_color instead of white.
            if(bean.getTheTopTime()>0){
                rootView.setBackgroundColor(ContextCompat.getColor(rootView.getContext(),R.color.hs_color));
            }else{
                rootView.setBackgroundColor(ContextCompat.getColor(rootView.getContext(),R.color.white));
            }
            // A non-empty remark is shown in preference to the nickname.
            String title = bean.getRemark();
            if(TextUtils.isEmpty(title)){
                title = bean.getNickname();
            }
            // With no query the title color is reset explicitly. With a query the title goes
            // through StringUtil.findSearch using login_color.
            if(TextUtils.isEmpty(likeStr)){
                tv_sys_msg_title.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.color_1A3333));
                tv_sys_msg_title.setText(title);
            }else{
                tv_sys_msg_title.setText(StringUtil.findSearch(findSearchColor, title,likeStr));
            }
            // A time of 0 or less clears the field; otherwise it is formatted with the "HH:mm"
            // pattern.
            if(bean.getUpdateTime()>0){
                tv_sys_msg_time.setText(DateUtil.judgmentDate(bean.getUpdateTime(),"HH:mm"));
            }else{
                tv_sys_msg_time.setText(null);
            }
            int contactsBean = bean.getMsgUnCount();
            // An unread count of 5 shows "5". INVISIBLE rather than GONE keeps the badge's space,
            // so the layout does not shift.
            if(contactsBean>0){
                tv_sys_msg_count.setVisibility(View.VISIBLE);
                tv_sys_msg_count.setText(""+contactsBean );
            }else{
                tv_sys_msg_count.setVisibility(View.INVISIBLE);
                tv_sys_msg_count.setText("");
            }
            // Non-text types show a fixed label. An empty or null type clears the preview line.
            if(!TextUtils.isEmpty(bean.getMsgType())){
                switch (bean.getMsgType()){
                    case "msg_type_text":
                        String content = bean.getMsgContent();
                        tv_sys_msg_info.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.h_color));
                        // Text containing "[0" is run through Unicode2GBK and ExpressionUtil
                        // before display; any other text is shown as is.
                        if(content.contains("[0")){
                            content=com.solnono.veil.tools.auxTools.StringUtil.Unicode2GBK(content);
                            tv_sys_msg_info.setText(ExpressionUtil.getText( YJApplication.sContext,content));
                        }else{
                            tv_sys_msg_info.setText(content);
                        }
                        break;
                    case "msg_type_image":
                        tv_sys_msg_info.setText("[图片]");
                        break;
                    case "msg_type_video":
                        tv_sys_msg_info.setText("[视频]");
                        break;
                    case "msg_type_record":
                        tv_sys_msg_info.setText("[语音]");
                        break;
                    case "msg_type_gif":
                        tv_sys_msg_info.setText("[动图]");
                        break;
                    case "msg_type_location":
                        tv_sys_msg_info.setText("[位置]");
                        break;
                }
            }else{
                tv_sys_msg_info.setText(null);
            }
        }
    }

   /**
    * Returns null for any position outside the current list, including position 0 while the
    * placeholder row is showing.
    */
   public ContactsBean getItemByPosition(int position) {
      if(position>=0&&position<getCurrentList().size()){
         return getCurrentList().get(position);
      }
      return null;
   }

   @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only contact rows are bound; the placeholder holder is left as inflated.
        if(holder instanceof ContactViewholder) {
           final ContactViewholder viewholder = (ContactViewholder)holder;
          final ContactsBean item = getItem(position);
            // getItem can return null for an item that is not yet loaded, and then nothing is
            // bound.
            if(item!=null) {
                viewholder.execute(item);
                viewholder.itemView.setOnClickListener(new OnMultiClickListener() {
                          @Override
                          public void onMultiClick(View view) {
                            // The listener is read at click time, so one set after binding still
                            // takes effect.
                            if (onItemToChatListener != null) {
                               onItemToChatListener.onItemToChatListener(item, position);
                            }
                          }
                       });

                viewholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                  @Override
                  public boolean onLongClick(View v) {
                     if(onItemToChatListener!=null) {
                        onItemToChatListener.onDeleteContactListener(item);
                     }
                     // Returning true consumes the long press, so a normal click does not also
                     // fire.
                     return true;
                  }
               });
            }
        }
    }

    /**
     * 设置item点击侦听器
     * @param onItemToChatListener
     */
    public void setOnItemToChatListener(OnItemToChatListener onItemToChatListener) {
        // Passing null makes both click handlers do nothing.
        this.onItemToChatListener = onItemToChatListener;
    }

}

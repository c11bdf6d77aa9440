/*
 * Shows the user's own posts in a RecyclerView. Each row gets a title, the content text, a day and
 * month parsed from the creation time, a nine-grid of images loaded by id, and an image count.
 * addData stores the list, and setOnItemClickListener and setDelListener supply the callbacks.
 * onBindViewHolder wires those callbacks into each row: a tap goes to the item listener, and a
 * long press on the ry layout goes to the delete listener with the bound position and bean.
 * deleteData removes one entry from the shared list and redraws every row.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.MyDynamicOnClickListener;
import com.solnono.veil.tools.view.lqrnine.LQRNineGridImageView;
import com.solnono.veil.tools.view.lqrnine.LQRNineGridImageViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyDynamicAdapter extends RecyclerView.Adapter<MyDynamicAdapter.ViewHolder> {

    private Context context;
    /**
     * This holds the caller's own list object, so deleteData also removes the entry from the
     * caller's list.
     */
    private List<DynamicBean> dynamicBeans;
    private MyDynamicOnClickListener itemClickListener;

    public MyDynamicAdapter(Context context) {
        this.context = context;
    }
    public MyDynamicAdapter.delOnClickListener delOnClickListener;

    /**
     * position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException. The full
     * notifyDataSetChanged rebinds every row, so each long-press handler gets its new position.
     * For example, after deleting row 2, the former row 3 is rebound as 2.
     */
    public void deleteData(int position) {
        dynamicBeans.remove(position);
        this.notifyDataSetChanged();
    }

    public void setDelListener(MyDynamicAdapter.delOnClickListener delOnClickListener) {
        this.delOnClickListener = delOnClickListener;
    }

    /**
     * Only the reference is stored and nothing is notified, so the caller must notify the adapter
     * before the new list is drawn.
     */
    public void addData(Context context, List<DynamicBean> dynamicBeans) {
        this.dynamicBeans = dynamicBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 得到View
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_dynamic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        // The delete listener is passed on each bind, so a listener set later takes effect on the
        // next rebind.
        myViewHolder.setData(context, dynamicBeans.get(position), position, delOnClickListener);
        // 绑定设置监听

        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), dynamicBeans.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before addData runs, yields zero rows instead of failing in get().
        return dynamicBeans == null ? 0 : dynamicBeans.size();
    }

    public void setOnItemClickListener(MyDynamicOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The callback receives the adapter position captured at the last bind, together with the bean
     * shown in that row.
     */
    public interface delOnClickListener {
        void delListener(int position, DynamicBean bean);
    }
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ry;
        TextView tv_date_text;
        LinearLayout ly_date;
        TextView tv_day;
        TextView tv_month;
        TextView tv_title;
        TextView tv_publish_dt;
        TextView tv_numm;

        LQRNineGridImageView mLQRview;

        /**
         * There is one image adapter per holder, reused on every bind. It turns each image id
         * string into a request URL on the fixed image endpoint and loads it through GlideUtil as
         * a rounded image.
         */
        LQRNineGridImageViewAdapter mImageadapter = new LQRNineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String str) {
                String url = "http://ms.app.example/veilServer/app/common/image/get?id=" + str;
                GlideUtil.getInstance().loadRoundImage(context, imageView, url);
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            ry = (RelativeLayout) itemView.findViewById(R.id.ry);
            tv_date_text = (TextView) itemView.findViewById(R.id.tv_date_text);
            ly_date = (LinearLayout) itemView.findViewById(R.id.ly_date);
            tv_day = (TextView) itemView.findViewById(R.id.tv_day);
            tv_month = (TextView) itemView.findViewById(R.id.tv_month);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_publish_dt = (TextView) itemView.findViewById(R.id.tv_publish_dt);
            tv_numm = (TextView) itemView.findViewById(R.id.tv_numm);
            mLQRview = (LQRNineGridImageView) itemView.findViewById(R.id.lqrGridImage);
        }

        public void setData(Context context, final DynamicBean bean, int position, final MyDynamicAdapter.delOnClickListener delOnClickListener) {
            // The title is written only when isBlankOrNull returns false. Otherwise the title
            // is cleared.
            if (!YJUtils.isBlankOrNull(bean.getDynamicName())) {
                tv_title.setText(bean.getDynamicName());
            } else {
                tv_title.setText("");
            }
            // getCreateTime must match this pattern, or parse throws. The exception is caught
            // below and printed, and the later fields still bind.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = null;
            try {
                date = sdf.parse(bean.getCreateTime());
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                c.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so January comes back as 0 and is shown as 1月.
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                String str = String.valueOf(day);
                // Single-digit days (1 to 9) are passed as the argument of the string_day_show
                // resource. Two-digit days such as 15 are written as they are.
                if (str.length() == 1) {
                    tv_day.setText(context.getString(R.string.string_day_show,str) );
                } else
                    tv_day.setText(str );
                tv_month.setText(month + "月");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null or empty image list hides the grid with GONE so it takes no space. Otherwise
            // the image ids are handed to the grid through mImageadapter.
            if (bean.getImages() != null && !bean.getImages().isEmpty()) {
                mLQRview.setVisibility(View.VISIBLE);
                mLQRview.setAdapter(mImageadapter);
                mLQRview.setImagesData(bean.getImages());

            } else {
                mLQRview.setVisibility(View.GONE);
            }
            if (!YJUtils.isBlankOrNull(bean.getContent())) {
                tv_publish_dt.setText(bean.getContent());
            } else {
                tv_publish_dt.setText("");
            }
            // The count text is built from the list size. For example, three images give 共3张; with
            // no images the text is cleared.
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                tv_numm.setText("共" + bean.getImages().size() + "张");
            } else {
                tv_numm.setText("");
            }

            // Returning true consumes the long press, so it is not also delivered as a tap on the
            // row.
            ry.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (delOnClickListener != null) {
                        delOnClickListener.delListener(position, bean);
                    }
                    return true;
                }
            });
        }
    }
}

/*
 * Shows FindClassificationBean entries as rows of an icon and a name, choosing the icon from the
 * bean's dynamic name. The adapter holds the list and an optional FindClassifitionClickListener.
 * Each bind looks up the bean and lets the ViewHolder fill in the icon and text. When a listener
 * is set, row clicks are forwarded along with that bean.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.FindClassificationBean;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.FindClassifitionClickListener;

import java.util.List;

public class FindClassifiCationAdapter extends RecyclerView.Adapter<FindClassifiCationAdapter.ViewHolder> {


    private FindClassifitionClickListener itemClickListener;
    private List<FindClassificationBean> findClassificationBeans;
    private Context context;

    public FindClassifiCationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference without notifying, so the caller must refresh the adapter
     * before new rows appear.
     */
    public void setCategoryData(List<FindClassificationBean> findClassificationBeans) {
        this.findClassificationBeans = findClassificationBeans;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_classification, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        final FindClassificationBean findClassificationBean = findClassificationBeans.get(position);
        // A null entry skips both setData and the click listener. The holder then keeps the icon,
        // text and listener of whatever row it showed before.
        if (findClassificationBean == null) {
            return;
        }
        myViewHolder.setData(context, findClassificationBean, position);
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is captured at bind time, while the index passed is the holder's
                    // current layout position. The two can differ after inserts or removals that
                    // happen before a rebind.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), findClassificationBean);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return findClassificationBeans == null ? 0 : findClassificationBeans.size();
    }

    public void setOnItemClickListener(FindClassifitionClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView item_iv_icon;
        TextView item_tv_name;


        public ViewHolder(View view) {
            super(view);

            item_iv_icon = (ImageView) view.findViewById(R.id.item_iv_icon);
            item_tv_name = (TextView) view.findViewById(R.id.item_tv_name);

        }

        /**
         * Runs on every bind of a possibly recycled holder, so each path sets both the icon and
         * the text. Otherwise an earlier row's values could stay on screen.
         */
        public void setData(Context context, FindClassificationBean findClassificationBean, int position) {
            // A null or empty name clears the icon and text before returning.
            if (TextUtils.isEmpty(findClassificationBean.getDynamicName())) {
                item_iv_icon.setImageDrawable(null);
                item_tv_name.setText("");
                return;
            }
            /**
             * 根据名称设置不同的图片
             */
            switch (findClassificationBean.getDynamicName()) {
                // A switch on a String compares with equals, so only an exact match of one of the
                // seven listed names picks its own icon. Any other text, including extra spaces,
                // falls to the default. For example, "电影走起" loads R.mipmap.dy, while an unlisted
                // name loads R.mipmap.qt.
                case "电影走起":
                    item_iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.dy));
                    break;
                case "吃吃喝喝":
                    item_iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ch));
                    break;
                case "K歌之王":
                    item_iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.kg));
                    break;
                case "在线电竞":
                    item_iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.zx));
                    break;
                case "健康运动":
                    item_iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.jk));
                    break;
                case "出行游玩":
                    item_iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.cx));
                    break;
                case "新鲜事儿":
                    item_iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.xx));
                    break;
                default:
                    item_iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.qt));
                    break;
            }

            // The name is written only when isBlankOrNull returns false. Otherwise the text is cleared.
            if (!YJUtils.isBlankOrNull(findClassificationBean.getDynamicName())) {
                item_tv_name.setText(findClassificationBean.getDynamicName());
            } else {
                item_tv_name.setText("");
            }

        }
    }
}

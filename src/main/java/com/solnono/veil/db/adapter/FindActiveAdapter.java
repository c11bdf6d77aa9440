/*
 * Renders ActiveBean entries as feed rows, each with an avatar, a more button and a three-column
 * image grid. The more button opens a SpinerPopWindow listing the entry's OptionBean choices. The
 * adapter holds the list and an optional FindActiveClickListener, and each bind hands the bean to
 * the ViewHolder. The ViewHolder wires the row's child views and builds a new GridAdapter from the
 * bean's image paths. Tapping an image opens a PhotoPreIntent at that image with all of the
 * entry's paths, and tapping the avatar starts UserDetailsActivity.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.ActiveBean;
import com.solnono.veil.db.bean.OptionBean;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.tools.auxTools.CircleImageView;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.FindActiveClickListener;
import com.solnono.veil.tools.view.auxViews.MyGridView;
import com.solnono.veil.tools.view.auxViews.SpinerPopWindow;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPreIntent;

import java.util.List;

public class FindActiveAdapter extends RecyclerView.Adapter<FindActiveAdapter.ViewHolder> {

    private FindActiveClickListener itemClickListener;
    private List<ActiveBean> activeBeans;

    private Context context;

    public FindActiveAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list with the given reference instead of appending to it. No notify is
     * issued, so the caller must refresh the adapter before rows change.
     */
    public void addData(Context context, List<ActiveBean> activeBeans) {
        this.activeBeans = activeBeans;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_active, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context, activeBeans.get(position), position);
        // The listener is attached only when one was set before this bind. Clicks report the
        // holder's current layout position, but pass the bean from the bind-time position.
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), activeBeans.get(position));
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return activeBeans == null ? 0 : activeBeans.size();
    }

    public void setOnItemClickListener(FindActiveClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ly_detail;
        CircleImageView iv_head;
        RelativeLayout ry;
        MyImageView iv_more;
        MyGridView gridView;
        GridAdapter gridAdapter;

        /**
         * This field stays on the holder across binds. A recycled holder can therefore carry a
         * popup built for an earlier row until setData or the more button replaces or refreshes
         * it.
         */
        SpinerPopWindow<OptionBean> mSpinerPopWindow;
        /**
         * 消失监听器
         */
        private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        };


        public ViewHolder(View view) {
            super(view);

            ly_detail = (LinearLayout) view.findViewById(R.id.ly_detail);
            iv_head = (CircleImageView) view.findViewById(R.id.iv_head);
            ry = (RelativeLayout) view.findViewById(R.id.ry);
            iv_more = (MyImageView) view.findViewById(R.id.iv_more);
            gridView = (MyGridView) view.findViewById(R.id.gridView);
            gridView.setNumColumns(3);

        }

        public void setData(Context context, ActiveBean activeBean, int position) {

            // A popup is built up front only for entries that have options. For any other entry,
            // the field keeps whatever popup this holder had before.
            if (activeBean.getOptions() != null && activeBean.getOptions().size() > 0) {
                mSpinerPopWindow = new SpinerPopWindow<>(context, activeBean.getOptions(), onSpineritemClickListener(position));
                mSpinerPopWindow.setOnDismissListener(dismissListener);
            }
            // Giving ly_detail a listener makes it clickable. Taps inside it are then taken by
            // this view and do not reach the itemView listener set by the adapter.
            ly_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击跳转到对方个人主页
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    context.startActivity(intent);
                }
            });
            iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On later taps the existing popup is reused and its items are swapped to this
                    // entry's options. This also covers a popup carried over from a previously
                    // bound row.
                    if (mSpinerPopWindow == null) {
                        mSpinerPopWindow = new SpinerPopWindow<>(context, activeBean.getOptions(), onSpineritemClickListener(position));

                    } else {
                        mSpinerPopWindow.setList(activeBean.getOptions());
                    }
                    // Width and height are both dp2px(context, 110). showAsDropDown places the
                    // popup under ry, shifted left by dp2px(context, 60), with no vertical offset.
                    mSpinerPopWindow.setWidth(YJUtils.dp2px(context, 110));
                    mSpinerPopWindow.setHeight(YJUtils.dp2px(context, 110));
                    mSpinerPopWindow.showAsDropDown(ry, -YJUtils.dp2px(context, 60), 0);
                    mSpinerPopWindow.setOnDismissListener(dismissListener);
                }
            });


/**
 * 点击了图片
 */
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    String str = (String) parent.getItemAtPosition(position);
                    PhotoPreIntent intent = new PhotoPreIntent(context);
                    // Here position is the tapped grid cell, shadowing the row position. It picks
                    // which of the entry's image paths the preview opens on, for example 2 opens
                    // on the third path.
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(activeBean.getImagePaths());
                    context.startActivity(intent);
                }

            });
            // A new GridAdapter is made on every bind, so the grid shows this entry's image paths
            // rather than those of a recycled row.
            gridAdapter = new GridAdapter(context, activeBean.getImagePaths());
            gridView.setAdapter(gridAdapter);


        }

        /**
         * Each option tap dismisses whichever popup mSpinerPopWindow holds at the moment of the
         * tap.
         */
        private AdapterView.OnItemClickListener onSpineritemClickListener(final int position) {

            return new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos,
                                        long id) {
                    mSpinerPopWindow.dismiss();
                }
            };
        }
    }
}

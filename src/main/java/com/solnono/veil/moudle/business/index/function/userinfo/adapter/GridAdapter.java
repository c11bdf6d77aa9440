/*
 * Backs a photo grid with a list of PhotoBean items and turns each one into a recycled cell. The
 * bean's flags decide the cell's picture, border, corner badge and label. Callers fill the list
 * through setData, addPbs or the reference returned by getList, and the grid then asks getCount
 * and getView for each cell. getView inflates a cell only once and caches its child views in a
 * ViewHolder stored as the view's tag. It then sets every visual property again on each call,
 * because a recycled cell keeps whatever the previous bean set. Pictures load through GlideUtil
 * from a URL built from the bean's image id.
 */
package com.solnono.veil.moudle.business.index.function.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.view.auxViews.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
    private static final String TAG = "GridAdapter";
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Backing list read by getCount, getItem and getView. getList hands out this same object, and
     * addPbs can swap it for the caller's list.
     */
    private ArrayList<PhotoBean> pbs;

    public GridAdapter(Context mContext) {
        this.mContext = mContext;
        this.pbs = new ArrayList<>();
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Clears and refills the existing list in place, so a reference obtained earlier from getList
     * sees the new items. No observers are notified here, so the grid changes only after the
     * adapter is notified elsewhere. A null list throws from addAll after the old items are
     * already cleared.
     */
    public void setData(List<PhotoBean> list) {
        pbs.clear();
        pbs.addAll(list);
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it change what the grid
     * shows.
     */
    public ArrayList<PhotoBean> getList() {
        return pbs;
    }

    @Override
    public int getCount() {
        return pbs == null ? 0 : pbs.size();
    }

    @Override
    public PhotoBean getItem(int i) {
        return pbs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id follows the slot and not the photo when the list
        // changes.
        return i;
    }

    /**
     * Stores the caller's list itself rather than copying it, so the adapter and the caller share
     * one list. A later setData clears and refills that shared object.
     */
    public void addPbs(ArrayList<PhotoBean> pbs) {
        this.pbs = pbs;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no cell to recycle, so one is inflated and its children are
        // looked up once and kept in the holder.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_photo, viewGroup, false);
            holder.image = (RoundImageView) view.findViewById(R.id.imageView);
            holder.mImagejf = (ImageView) view.findViewById(R.id.iv_jf);
            holder.mTextViewMe = (TextView) view.findViewById(R.id.tv_is_meself);
            holder.frlRoot = view.findViewById(R.id.frl_root);
            holder.frlIconRoot = view.findViewById(R.id.frl_icon_root);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PhotoBean bean = pbs.get(position);

        // Reset first because a recycled cell may still have the badge hidden by an earlier bean.
        // The branches below hide it again where they need to.
        holder.frlIconRoot.setVisibility(View.VISIBLE);
        String mUrl = "https://media.example/imageServer/app/common/image/get?id=" + bean.getImgId();

        // A paid image shows a blurred picture with the paid border. With fireImg 1, isFire picks
        // the badge: 0 gives the same badge as the non-fire path, 1 gives the read-style
        // background and icon, and any other value hides the badge.
        if (bean.getMoneyImg() == 1) {
            holder.mTextViewMe.setVisibility(View.INVISIBLE);
            holder.frlRoot.setBackgroundResource(R.drawable.shape_is_monery_bj);
            //加载模糊图片
            GlideUtil.getInstance().localBlurtImage(mContext, holder.image, mUrl);
            if (bean.getFireImg() == 1) {
                int isFire = bean.getIsFire();
                switch (isFire) {
                    case 0:
                    {
                        //加载抢红包的默认的值
                        holder.frlIconRoot.setBackgroundResource(R.drawable.shape_monery_icon_bj);
                        GlideUtil.getInstance().loadImage(mContext, holder.mImagejf, R.mipmap.image_flag_hongbao);

                        break;
                    }
                    case 1: {
                        //加载阅后即焚的样式
                        holder.frlIconRoot.setBackgroundResource(R.drawable.shape_read_icon_bj);
                        GlideUtil.getInstance().loadImage(mContext, holder.mImagejf, R.mipmap.yuehoujifenguanbi);
                        break;
                    }

                    default: {
                        holder.frlIconRoot.setVisibility(View.INVISIBLE);
                        break;
                    }
                }
            } else {
                //加载抢红包的默认的值
                holder.frlIconRoot.setBackgroundResource(R.drawable.shape_monery_icon_bj);
                GlideUtil.getInstance().loadImage(mContext, holder.mImagejf, R.mipmap.image_flag_hongbao);
            }

        } else {
            // Not paid but fireImg 1: blurred picture, read-style badge background and self
            // border. isFire 1 and any other value each load a different icon on that same
            // background.
            if (bean.getFireImg() == 1) {
                holder.mTextViewMe.setVisibility(View.INVISIBLE);
                holder.frlIconRoot.setVisibility(View.VISIBLE);
                holder.frlIconRoot.setBackgroundResource(R.drawable.shape_read_icon_bj);
                holder.frlRoot.setBackgroundResource(R.drawable.shape_is_my_self_bj);
                GlideUtil.getInstance().localBlurtImage(mContext, holder.image, mUrl);
                if (bean.getIsFire() == 1) {
                    GlideUtil.getInstance().loadImage(mContext, holder.mImagejf, R.mipmap.yuehoujifenguanbi);
                } else {
                    GlideUtil.getInstance().loadImage(mContext, holder.mImagejf, R.mipmap.yuehoujifenkaiqi);
                }

            } else {
                //加载原图
                GlideUtil.getInstance().loadImage(mContext, holder.image, mUrl);
                // Plain image path: full picture, plain border and no badge.
                holder.mTextViewMe.setVisibility(View.INVISIBLE);
                holder.frlRoot.setBackgroundResource(R.drawable.shape_head_border);
                holder.frlIconRoot.setVisibility(View.INVISIBLE);

            }
        }
        // Runs after every branch, so isPeople 1 overrides them by showing the label and replacing
        // any border set above. For example, moneyImg 1, fireImg 0 and isPeople 1 give a blurred
        // picture and the paid badge, but the self border and a visible label.
        if (bean.getIsPeople() == 1) {
            holder.mTextViewMe.setVisibility(View.VISIBLE);
            holder.frlRoot.setBackgroundResource(R.drawable.shape_is_my_self_bj);
        } else {
            holder.mTextViewMe.setVisibility(View.INVISIBLE);
        }


        return view;
    }

    /**
     * Holds the child views found once at inflation, reached later through the cell's tag.
     */
    static class ViewHolder {

        public RoundImageView image;
        public ImageView mImagejf;

        public TextView mTextViewMe;
        public View frlRoot;
        public View frlIconRoot;


    }
}

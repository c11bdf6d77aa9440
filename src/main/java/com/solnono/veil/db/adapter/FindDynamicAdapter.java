/*
 * Feeds a RecyclerView with DynamicBean rows, or with one empty-view row when the list is null or
 * empty. The host hands over the list through addData and registers callbacks through the
 * set…Listener methods. onBindViewHolder passes the current bean and every callback to
 * ViewHolder.setData, which rebinds the row's views and wires its tap targets. Some taps go to
 * host callbacks, while the detail area, image strip, comment row and the grid's invalid-position
 * touches start DetailsActivity directly with the bean, the adapter's type string and the row
 * position. deleteData and updateData change the shared list and tell RecyclerView what changed.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.moudle.business.find.function.details.DetailsActivity;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.FindDynamicClickListener;
import com.solnono.veil.tools.interfaceListener.OnMultiClickListener;
import com.solnono.veil.tools.interfaceListener.OnTouchInvalidPositionListener;
import com.solnono.veil.tools.view.auxViews.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 找找主要内容 适配器
 */
public class FindDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's own list reference, so removals made here and changes the caller makes
     * affect both sides; it stays null until addData is called.
     */
    private List<DynamicBean> dynamicBeans;
    private Context context;
    private FindDynamicClickListener itemClickListener;
    /**
     * Passed unchanged into every DetailsActivity launch as the "type" extra; the constructor
     * replaces the empty default.
     */
    private String type = "";

    /**
     * Sets no list, so until addData is called getItemCount reports the single empty-view row.
     */
    public FindDynamicAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Removes the row at position from the shared list; position must be a valid index of a list
     * set by addData, or the list's remove throws. Removing the last bean switches the adapter to
     * the empty-view row.
     */
    public void deleteData(int position) {
        dynamicBeans.remove(position);
        // A full refresh rebinds every row, so the positions captured by each row's tap handlers
        // match the shortened list again.
        notifyDataSetChanged();
    }

    /**
     * Replaces the bean in place and rebinds only that row; with size 3, positions 0 to 2 are
     * applied and position 3 does nothing, as does any call on an empty list.
     */
    public void updateData(int position, DynamicBean dynamicBean) {
        if (!dynamicBeans.isEmpty()) {
            if (position < dynamicBeans.size()) {//放置角标越界异常
                dynamicBeans.set(position, dynamicBean);
                notifyItemChanged(position);
            }

        }
    }

    /**
     * Each callback below is optional: onBindViewHolder passes the current one into setData, and
     * the row checks the value it captured at bind time on each tap, so a listener set later
     * reaches a row only after that row is rebound, and a null one makes the tap do nothing.
     */
    public interface HeadOnClickListener {
        void HeadListener(DynamicBean dynamicBean);
    }

    public HeadOnClickListener headOnClickListener;

    public void setHeadListener(HeadOnClickListener headOnClickListener) {
        this.headOnClickListener = headOnClickListener;
    }

    /**
     * Receives iv_dianzan along with the bean, so the host can change the like icon of that exact
     * row.
     */
    public interface LikeOnClickListener {
        void LikeListener(ImageView imageView, DynamicBean dynamicBean);
    }

    public LikeOnClickListener likeOnClickListener;

    public void setLikeListener(LikeOnClickListener likeOnClickListener) {
        this.likeOnClickListener = likeOnClickListener;
    }

    /**
     * Fired by taps on the ly_hd_baoming row, with iv_baoming as the image handed over.
     */
    public interface ReportOnClickListener {
        void ReportListener(ImageView imageView, DynamicBean dynamicBean);
    }

    public ReportOnClickListener reportOnClickListener;

    public void setReportListener(ReportOnClickListener reportOnClickListener) {
        this.reportOnClickListener = reportOnClickListener;
    }

    /**
     * The position is the one captured when the row was bound, and the view is the tapped iv_more.
     */
    public interface MoreOnClickListener {
        void MoreListener(int position, DynamicBean dynamicBean, View view);
    }

    public MoreOnClickListener moreOnClickListener;

    public void setMoreListener(MoreOnClickListener moreOnClickListener) {
        this.moreOnClickListener = moreOnClickListener;
    }

    /**
     * Gets the index of the tapped grid cell and the bean's getPath() list, the same list the
     * row's GridAdapter shows, so the index points into it.
     */
    public interface ImageOnClickListener {
        void ImageListener(int position, ArrayList<String> path);
    }

    public ImageOnClickListener imageOnClickListener;

    public void setImageListener(ImageOnClickListener imageOnClickListener) {
        this.imageOnClickListener = imageOnClickListener;
    }

    /**
     * Stores the list reference and sends no notify call; if the adapter is already attached, the
     * caller must trigger a refresh for the new list to appear.
     */
    public void addData(Context context, List<DynamicBean> dynamicBeans) {
        this.dynamicBeans = dynamicBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 9999 is the view type getItemViewType returns for the empty state; that row gets an
        // EmptyViewHolder and never reaches setData, because onBindViewHolder binds only
        // ViewHolder.
        if (viewType == 9999) {
            return new EmptyViewHolder(LayoutInflater.from(context), parent);
        }
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dynamic, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof check skips the empty-view row, which has no bean; dynamicBeans.get would
        // fail there on a null or empty list.
        if (holder instanceof ViewHolder) {
            final ViewHolder myViewHolder = (ViewHolder) holder;
            //获取当前条目数据
            myViewHolder.setData(myViewHolder, context, dynamicBeans.get(position), position, headOnClickListener, likeOnClickListener, reportOnClickListener, moreOnClickListener, type, imageOnClickListener);
            // Item taps are wired only if a listener was set before this bind; the handler reports
            // the layout position at tap time and the bean at the position captured here.
            if (itemClickListener != null) {
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), dynamicBeans.get(position));
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row is reported for a null or empty list so the empty view shows: null or an empty
        // list gives 1, three beans give 3.
        return dynamicBeans != null && !dynamicBeans.isEmpty() ? dynamicBeans.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Non-empty lists use the default view type, which onCreateViewHolder treats as a data
        // row.
        if (dynamicBeans != null && !dynamicBeans.isEmpty()) {
            return super.getItemViewType(position);
        }
        // empty list: show the empty view
        return 9999;

    }

    /**
     * Holds the views of one item_dynamic row, looked up once in the constructor, and rebinds them
     * for each bean in setData.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ry_publish_dt;
        LinearLayout ly_publish_hd;
        TextView tv_dianzan_count;
        TextView tv_pinglun_count;
        TextView tvCommitFront;
        TextView tv_baoming_count;
        TextView tv_dt_pinglun_count;
        TextView tv_baoming;
        TextView tv_name;
        GridAdapter gridAdapter;
        MyGridView gridView;
        ImageView iv_xb, iv_rz, iv_vip;
        TextView tv_sj, tv_rq, tv_wz, tv_obj, tv_hd;
        TextView tvdtType;
        TextView tvdtText;
        TextView tv_dtloction;
        RelativeLayout rldtloction;
        ImageView iv_head, iv_dianzan, iv_more;
        ImageView iv_baoming;
        LinearLayout ly_gv,ly_zan;
        LinearLayout ly_hd_pinglun, ly_hd_baoming, ly_dt_pinglun, ly_detail;
        /**
         * Copies of setData's bean, more-listener and position; the tap handlers use setData's
         * parameters directly instead.
         */
        DynamicBean mDynamicBean;
        MoreOnClickListener sMoreOnClickListener;
        int mPosition = 0;

        public ViewHolder(View view) {
            super(view);
            tvdtType = view.findViewById(R.id.tvdtType);
            tvdtText = view.findViewById(R.id.tvdtText);
            tv_dtloction = view.findViewById(R.id.tv_dtloction);
            rldtloction = view.findViewById(R.id.rldtloction);
            ry_publish_dt = view.findViewById(R.id.ry_publish_dt);
            ly_publish_hd = view.findViewById(R.id.ly_publish_hd);
            tv_name = view.findViewById(R.id.tv_name);
            ly_zan = view.findViewById(R.id.ly_zan);

            iv_xb = view.findViewById(R.id.iv_xb);
            iv_rz = view.findViewById(R.id.iv_rz);
            iv_vip = view.findViewById(R.id.iv_vip);

            tv_sj = view.findViewById(R.id.tv_sj);
            tv_rq = view.findViewById(R.id.tv_rq);
            tv_wz = view.findViewById(R.id.tv_wz);
            tv_obj = view.findViewById(R.id.tv_obj);
            tv_hd = view.findViewById(R.id.tv_hd);

            ly_hd_pinglun = view.findViewById(R.id.ly_hd_pinglun);
            ly_hd_baoming = view.findViewById(R.id.ly_hd_baoming);
            ly_dt_pinglun = view.findViewById(R.id.ly_dt_pinglun);
            ly_detail = view.findViewById(R.id.ly_detail);

            iv_head = view.findViewById(R.id.iv_head);
            iv_dianzan = view.findViewById(R.id.iv_dianzan);
            iv_baoming = view.findViewById(R.id.iv_baoming);
            iv_more = view.findViewById(R.id.iv_more);
            ly_gv = view.findViewById(R.id.ly_gv);

            tv_dianzan_count = view.findViewById(R.id.tv_dianzan_count);
            tv_pinglun_count = view.findViewById(R.id.tv_pinglun_count);
            tvCommitFront = view.findViewById(R.id.tvCommitFront);
            tv_baoming_count = view.findViewById(R.id.tv_baoming_count);
            tv_dt_pinglun_count = view.findViewById(R.id.tv_dt_pinglun_count);
            tv_baoming = view.findViewById(R.id.tv_baoming);
            gridView = view.findViewById(R.id.gridView);
            // The column count is fixed once per holder; the grid's adapter is replaced on each
            // bind.
            gridView.setNumColumns(3);
        }

        /**
         * Rebinds every view from dynamicBean. Views are recycled, so a code outside the values
         * tested here (type, sex, vip, like, activity, certification, close) leaves that view as
         * the previous row had it. Text fields are written when the value is not blank, and are
         * cleared otherwise.
         */
        public void setData(ViewHolder holder, Context context, DynamicBean dynamicBean, int position, HeadOnClickListener headOnClickListener, LikeOnClickListener likeOnClickListener, ReportOnClickListener reportOnClickListener, MoreOnClickListener moreOnClickListener, String type, ImageOnClickListener imageOnClickListener) {
            mDynamicBean = dynamicBean;
            sMoreOnClickListener = moreOnClickListener;
            mPosition = position;
            // Type 1 shows ly_publish_hd, ly_hd_pinglun and ly_hd_baoming and hides ry_publish_dt,
            // ly_dt_pinglun and tvdtText; type 0 swaps the two groups and then fills the location,
            // content and tvdtType.
            if (dynamicBean.getType() == 1) {
                ly_publish_hd.setVisibility(View.VISIBLE);
                ly_hd_pinglun.setVisibility(View.VISIBLE);
                ly_hd_baoming.setVisibility(View.VISIBLE);
                ry_publish_dt.setVisibility(View.GONE);
                ly_dt_pinglun.setVisibility(View.GONE);
                tvdtText.setVisibility(View.GONE);
            } else if (dynamicBean.getType() == 0) {
                ly_publish_hd.setVisibility(View.GONE);
                ly_hd_pinglun.setVisibility(View.GONE);
                ly_hd_baoming.setVisibility(View.GONE);
                ry_publish_dt.setVisibility(View.VISIBLE);
                ly_dt_pinglun.setVisibility(View.VISIBLE);
                tvdtText.setVisibility(View.VISIBLE);

                // The location row is hidden when the address is blank or the
                // address is exactly "火星". Otherwise it shows the address.
                if (YJUtils.isBlankOrNull(dynamicBean.getAddress()) || "火星".equals(dynamicBean.getAddress())) {
                    rldtloction.setVisibility(View.GONE);
                } else {
                    tv_dtloction.setText(dynamicBean.getAddress());
                    rldtloction.setVisibility(View.VISIBLE);
                }
                if (YJUtils.isBlankOrNull(dynamicBean.getContent())) {
                    tvdtText.setText("");
                    tvdtText.setVisibility(View.GONE);
                } else {
                    tvdtText.setText(dynamicBean.getContent());
                    tvdtText.setVisibility(View.VISIBLE);
                }

                // tvdtType is written only in the type 0 branch, so a type 1 row keeps whatever
                // text its recycled view had; tv_hd below gets the same name for both types.
                if (YJUtils.isBlankOrNull(dynamicBean.getDynamicName())) {
                    tvdtType.setText("");
                } else {
                    tvdtType.setText(dynamicBean.getDynamicName());
                }
            }

            // getImages() holds the image ids, getPath() their URLs, which the grid shows and a
            // tapped cell reports with its index.
            ArrayList<String> list = dynamicBean.getImages();
            // A null or empty image list hides the grid; listeners and an adapter from an earlier
            // bean stay attached, but a gone view receives no taps.
            if (list == null || list.isEmpty()) {
                gridView.setVisibility(View.GONE);
            } else {
                gridView.setVisibility(View.VISIBLE);
                // A tap on a cell reports that cell's index to the host; with no image listener
                // the tap does nothing.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (null != imageOnClickListener) {
                            imageOnClickListener.ImageListener(position, dynamicBean.getPath());
                        }
                    }

                });
                // When the grid reports an invalid-position touch, the row opens DetailsActivity
                // with the same three extras as the ly_detail tap.
                gridView.setOnTouchInvalidPositionListener(new OnTouchInvalidPositionListener() {
                    @Override
                    public void onTouchInvalidPosition() {
                        Intent intent = new Intent(context, DetailsActivity.class);
                        intent.putExtra("dynamicBean", dynamicBean);
                        intent.putExtra("type", type);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                });
                // A new GridAdapter is built on every bind over getPath(), the same list
                // ImageListener receives, so cell indices match between the two.
                gridAdapter = new GridAdapter(context, dynamicBean.getPath());
                gridView.setAdapter(gridAdapter);
            }

            // The avatar request appends getHeaderImgId() as the id query parameter, and GlideUtil
            // loads the result into iv_head.
            String picUrl = "http://api.example/appServer/app/common/image/get?id=" + dynamicBean.getHeaderImgId();
            GlideUtil.getInstance().loadHeadImage(context, iv_head, picUrl);
            // The VIP badge is decided only for sex 0: vip 1 shows it, vip 0 and 2 hide it. Sex 1
            // always hides it; any other sex value leaves both the sex icon and the badge as the
            // recycled row had them.
            if (dynamicBean.getSex() == 0) {
                iv_xb.setBackground(context.getResources().getDrawable(R.mipmap.nan));
                if (dynamicBean.getVip() == 0) {
                    iv_vip.setVisibility(View.GONE);
                } else if (dynamicBean.getVip() == 1) {
                    iv_vip.setVisibility(View.VISIBLE);
                } else if (dynamicBean.getVip() == 2) {
                    iv_vip.setVisibility(View.GONE);
                }
            } else if (dynamicBean.getSex() == 1) {
                iv_xb.setBackground(context.getResources().getDrawable(R.mipmap.nv));
                iv_vip.setVisibility(View.GONE);
            }

            // Like values 0 and 1 choose between two icons and other values keep the recycled
            // icon; getActivity and getCertification below follow the same pattern for iv_baoming
            // and iv_rz.
            if (dynamicBean.getLike() == 0) {
                iv_dianzan.setBackground(context.getResources().getDrawable(R.mipmap.yidianzan));
            } else if (dynamicBean.getLike() == 1) {
                iv_dianzan.setBackground(context.getResources().getDrawable(R.mipmap.dianzan));
            }
            //报名
            if (dynamicBean.getActivity() == 0) {
                iv_baoming.setBackground(context.getResources().getDrawable(R.mipmap.yibaoming));
            } else if (dynamicBean.getActivity() == 1) {
                iv_baoming.setBackground(context.getResources().getDrawable(R.mipmap.bm));
            }
            //头像认证
            if (dynamicBean.getCertification() == 0) {
                iv_rz.setVisibility(View.GONE);
            } else if (dynamicBean.getCertification() == 1) {
                iv_rz.setVisibility(View.VISIBLE);
            }
            if (!YJUtils.isBlankOrNull(dynamicBean.getCreateTime())) {
                tv_sj.setText(dynamicBean.getCreateTime());
            } else {
                tv_sj.setText("");
            }
            if (!YJUtils.isBlankOrNull(dynamicBean.getDynamicName())) {
                tv_hd.setText(dynamicBean.getDynamicName());
            } else {
                tv_hd.setText("");
            }
            if (!YJUtils.isBlankOrNull(dynamicBean.getDay())) {
                tv_rq.setText(dynamicBean.getDay());
            } else {
                tv_rq.setText("");
            }
            // Counts are wrapped in parentheses, so 12 likes shows "(12)"; the comment count goes
            // into both tv_pinglun_count and tv_dt_pinglun_count so either layout shows it.
            tv_dianzan_count.setText("(" + dynamicBean.getLikeCount() + ")");
            tv_pinglun_count.setText("(" + dynamicBean.getCommentCount() + ")");
            tv_baoming_count.setText("(" + dynamicBean.getSignUpCount() + ")");
            tv_dt_pinglun_count.setText("(" + dynamicBean.getCommentCount() + ")");

            // When getIsComment is 1, tv_pinglun_count is disabled, its count text is replaced by
            // a fixed label and tvCommitFront is emptied. Any other value re-enables it and
            // restores the prefix, keeping the count written above; this branch is needed because
            // a recycled row may arrive disabled.
            if(dynamicBean.getIsComment()==1){//禁止评论
                tv_pinglun_count.setEnabled(false);
                tv_pinglun_count.setEnabled(false);
                tv_pinglun_count.setText("禁止评论");
                tv_pinglun_count.setText("禁止评论");
                tvCommitFront.setText("");
            }else {
                tv_pinglun_count.setEnabled(true);
                tv_pinglun_count.setEnabled(true);
               tvCommitFront.setText("评论");
            }

            // getClose sets up the sign-up area: 0 shows icon, label and count, while 1 and 2 keep
            // only the label, each with its own text. Other values leave the recycled state.
            if (dynamicBean.getClose() == 0) {
                tv_baoming.setText("报名");
                iv_baoming.setVisibility(View.VISIBLE);
                tv_baoming.setVisibility(View.VISIBLE);
                tv_baoming_count.setVisibility(View.VISIBLE);
            } else if (dynamicBean.getClose() == 1) {
                tv_baoming.setText("活动中");
                iv_baoming.setVisibility(View.GONE);
                tv_baoming.setVisibility(View.VISIBLE);
                tv_baoming_count.setVisibility(View.GONE);
            } else if (dynamicBean.getClose() == 2) {
                tv_baoming.setText("已结束");
                iv_baoming.setVisibility(View.GONE);
                tv_baoming.setVisibility(View.VISIBLE);
                tv_baoming_count.setVisibility(View.GONE);
            }

            // tv_wz shows the raw address, including the value for which the location row above is
            // hidden.
            if (!YJUtils.isBlankOrNull(dynamicBean.getAddress())) {
                tv_wz.setText(dynamicBean.getAddress());
            } else {
                tv_wz.setText("");
            }
            if (!YJUtils.isBlankOrNull(dynamicBean.getObjectType())) {
                tv_obj.setText(dynamicBean.getObjectType());
            } else {
                tv_obj.setText("");
            }

            // The remark takes precedence over the nickname. When neither passes, the name is
            // cleared.
            if (!YJUtils.isBlankOrNull(dynamicBean.getRemark())) {
                tv_name.setText(dynamicBean.getRemark());
            } else if (!YJUtils.isBlankOrNull(dynamicBean.getNickName())) {
                tv_name.setText(dynamicBean.getNickName());
            } else {
                tv_name.setText("");
            }

            // Re-set on every bind so the handler refers to the current bean; a tap hands
            // iv_baoming and the bean to the host's ReportListener.
            ly_hd_baoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != reportOnClickListener) {
                        reportOnClickListener.ReportListener(iv_baoming, dynamicBean);
                    }
                }
            });
            //进入详情界面
            ly_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ly_detail, ly_gv, ly_dt_pinglun and the grid's invalid-touch handler build
                    // identical intents, all carrying the position captured at this bind.
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("dynamicBean", dynamicBean);
                    intent.putExtra("type", type);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
            ly_gv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("dynamicBean", dynamicBean);
                    intent.putExtra("type", type);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
            ly_dt_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("dynamicBean", dynamicBean);
                    intent.putExtra("type", type);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
            //头像
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no head listener registered, an avatar tap does nothing.
                    if (null != headOnClickListener) {
                        headOnClickListener.HeadListener(dynamicBean);
                    }
                }
            });

            iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != moreOnClickListener) {
                        moreOnClickListener.MoreListener(position, dynamicBean, view);
                    }
                }
            });
            //点赞
            ly_zan.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The like row uses OnMultiClickListener instead of a plain click listener,
                    // and its onMultiClick forwards iv_dianzan and the bean.
                    if (null != likeOnClickListener) {
                        likeOnClickListener.LikeListener(iv_dianzan, dynamicBean);
                    }
                }
            });
        }
    }

    /**
     * Must be called before rows are bound, because onBindViewHolder wires item taps only when
     * this listener is non-null at bind time.
     */
    public void setOnItemClickListener(FindDynamicClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

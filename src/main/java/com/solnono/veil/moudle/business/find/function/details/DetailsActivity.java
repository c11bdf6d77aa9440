/*
 * Shows one posted item (a dynamic or an activity) with its author, images, like and sign-up
 * state, and a paged comment list that the viewer can add to, reply to and delete from. The item
 * arrives as a serialized DynamicBean extra. execute() attaches the menu option, initView() binds
 * views and the comment adapter, and setDyData() paints the bean onto them. Network calls go
 * through ServerHelper with this activity as callback, so each result returns to onSuccess under
 * its request code (1059 to 1066). onSuccess then updates the bean and views and posts message 100
 * to the handler, which resyncs the comment count labels and the input hint. The like, sign-up and
 * comment fields of dynamicBean are edited in place, and onBackPressed sends the edited bean back
 * over EventBus.
 */
package com.solnono.veil.moudle.business.find.function.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.CommentReplyAdapter;
import com.solnono.veil.db.adapter.GridAdapter;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.CommentReplyBean;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.OptionBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.index.function.userinfo.AnoymousActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.moudle.business.message.systemmessage.function.PreviewImagesActivity;
import com.solnono.veil.moudle.business.mine.function.SignUpActivity;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.OnMultiClickListener;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.MyGridView;
import com.solnono.veil.tools.view.auxViews.SpinerPopWindow;
import com.solnono.veil.tools.view.widget.PopWindowWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as HttpCallback for every ServerHelper it creates, so all request results funnel into
 * onSuccess, and as the comment adapter's reply, detail and delete listener.
 */
public class DetailsActivity extends MyBaseActivity implements View.OnClickListener, HttpCallback, CommentReplyAdapter.CommentReplyOnClickListener, CommentReplyAdapter.DetailOnClickListener, CommentReplyAdapter.DeleteOnClickListener {

    private static final int REQUEST_PREVIEW_CODE = 20;
    private static final String TAG = "DetailsActivity";
    private Context mContext;
    private ImageView iv_back, iv_head, iv_xb, iv_rz, iv_vip, iv_gqvip, iv_more, iv_dianzan, iv_baoming, iv_dt_pinglun;
    private TextView tv_name, tv_title, tv_sj, tv_rq, tv_rq_d, tv_wz, tv_obj, tv_hd, tv_dianzan_count, tv_hd_pinglun_count, tv_baoming_count, tv_dt_pinglun_count, tv_dtloction, tvdtType, tvdtText, tv_baoming, tv_hd_pinglun_front;
    private TextView bt_comment;
    private RelativeLayout rldtloction;
    private MyGridView gridView;
    private EditText et_comment;
    private RelativeLayout ry_send;
    private GridAdapter gridAdapter;
    private LinearLayout ly_publish_hd, ly_zan, ly_hd_pinglun, ly_hd_baoming, ly_dt_pinglun;
    private RelativeLayout ly_comment;
    private NestedScrollView scrollView;
    private RelativeLayout ry, ry_publish_dt;
    private RecyclerView src_find_list;
    private CommentReplyAdapter commentReplyAdapter;
    private BottomSheetDialog dialog;
    /**
     * Shadowed by a local of the same name in onSuccess, which holds each freshly parsed page.
     */
    private List<CommentReplyBean> commentReplyBeans = new ArrayList<>();
    /**
     * All comments fetched so far, accumulated page by page. Refresh clears it, and a new
     * top-level comment may be appended to it.
     */
    private List<CommentReplyBean> commentReplyBeans_all = new ArrayList<>();
    /**
     * Next page to ask for on load-more. It is reset to 0 by refreshData and advanced only when a
     * page comes back with at least 10 items.
     */
    private int pageIndex = 0;
    /**
     * Page requested by refreshData. Nothing shown assigns it, so a refresh always asks for page
     * 0.
     */
    private int initPageIndex = 0;
    private String mType = "";
    /**
     * Comment being replied to, set by CommentReplyListener. ry_send reads its sender id when the
     * hint is not "评论".
     */
    private CommentReplyBean mCommentReplyBean = null;
    /**
     * List position of the comment chosen for deletion. onSuccess 1062 range-checks it before
     * removing that row.
     */
    private int mPosition = 0;
    /**
     * Records which like request is pending so onSuccess 1063 knows which way to flip: 10 means
     * the item was liked (getLike()==0) and is being unliked, 20 the reverse, and 0 means nothing
     * is pending.
     */
    private int onClickType = 0;

    private DynamicBean dynamicBean;

    /**
     * List position passed in by the caller, or -1 when none was given. onBackPressed reports
     * changes only for a real position.
     */
    private int position;

    /**
     * Caller tag from the "type" extra. After a successful delete it picks which refresh broadcast
     * to send.
     */
    private String type = "";

    /**
     * Comment picked in DeleteListener whose id shownDelDialog sends to the server.
     */
    private CommentReplyBean yCommentReplyBean = null;

    /**
     * False when the bean's isComment value is 1. It then blocks posting, hides the comment count
     * and shows the disabled-comment text.
     */
    private boolean iscomment = true;

    /**
     * Author id of the item as a string, taken once in onCreate and sent with every top-level
     * comment.
     */
    private String masterId = "";

    private YJSharedPreferences yjp;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Runs on the main looper, so posting to it defers work to a later loop turn. What 0 reloads
     * comments from page 0, what 1 loads the next page, and what 100 resyncs the comment labels
     * after any change.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    refreshData();
                    break;
                case 1:
                    loadmoreData();
                    break;
                // Reads the count from the adapter rather than the bean, so the labels match what
                // the list shows. The bean's commentCount is then overwritten to match, so the
                // value sent back in onBackPressed is current.
                case 100:
                    if (commentReplyAdapter == null) {
                        return;
                    } else {
                        if (iscomment) {
                            tv_hd_pinglun_count.setText("(" + commentReplyAdapter.getItemCount() + ")");
                            tv_dt_pinglun_count.setText("(" + commentReplyAdapter.getItemCount() + ")");
                            // Resetting the hint to "评论" takes ry_send out of reply mode after
                            // every post, delete or reload.
                            et_comment.setHint("评论");
                            tv_hd_pinglun_count.setEnabled(true);
                            tv_hd_pinglun_front.setText("评论");
                        }else{
                            tv_hd_pinglun_count.setEnabled(false);
                            tv_hd_pinglun_count.setText(getResources().getString(R.string.jinzhipinglun));
                            tv_hd_pinglun_front.setText("");
                        }
                        if (null != dynamicBean) {
                            dynamicBean.setCommentCount(commentReplyAdapter.getItemCount());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Replaces the held intent so the "dynamicBean" and "type" extras read in execute come from
     * the new one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dynamicBean = (DynamicBean) getIntent().getSerializableExtra("dynamicBean");
        // Only the bean, its option list and type are refreshed here; the views still show the old
        // values until setDyData runs again, for example after a pull-to-refresh.
        execute(dynamicBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_details);
        // A -1 default marks an opening without a list row to report back to.
        position = getIntent().getIntExtra("position", -1);
        dynamicBean = (DynamicBean) getIntent().getSerializableExtra("dynamicBean");
        masterId = String.valueOf(dynamicBean.getUserId());
        // Order matters: execute sets yjp and the options, iscomment must be known before
        // setDyData (reached through initView) paints the comment labels, and listener() needs the
        // views that initView binds.
        execute(dynamicBean);
        if (dynamicBean != null) {
            iscomment = dynamicBean.getIsComment() != 1;
        }
        initView();
        listener();
        YJApplication.getInstance().addActivity(this);
    }

    /**
     * 请求某个动态/活动
     */
    private void getDataBytype() {
        if (dynamicBean == null) return;
        // Reloads the item by id and, on success, replaces dynamicBean and repaints it. Code 99999
        // carries only a message, so the body is not read in that case.
        Api.request().lookActiveAndDynam(dynamicBean.getId()).observe(this, response -> {
            if (response.code == 99999) {
                ToastUtils.showShort(response.msg);
                return;
            }
            BaseRespon<DynamicBean> baseRespon = response.getBody();
            if (baseRespon.isResult()) {
                DynamicBean d = baseRespon.getData();
                if (d != null) {
                    dynamicBean = d;
                    setDyData();
                }
            } else {
                ToastUtils.showShort(baseRespon.getMessage());
            }


        });
    }


    /**
     * Validates the bean and prepares per-viewer state. On null it shows a toast and finishes the
     * activity. Otherwise it lazily fetches the shared preferences and gives the bean a single
     * option: "删除" when the logged-in user wrote it, else "匿名举报".
     */
    private void execute(DynamicBean dynamicBean) {
        if (dynamicBean == null) {
            ToastUtils.showShort("暂无活动");
            finish();
            return;
        }
        this.dynamicBean = dynamicBean;
        if (yjp == null) {
            yjp = YJApplication.getInstance().getSp();
        }
        List<OptionBean> options = new ArrayList<>();
        OptionBean optionBean = new OptionBean();
        if (Integer.valueOf(yjp.getUserId()) == dynamicBean.getUserId()) {
            optionBean.setName("删除");
        } else {
            optionBean.setName("匿名举报");
        }
        options.add(optionBean);
        dynamicBean.setOptions(options);
        type = getIntent().getStringExtra("type");
    }

    /**
     * Paints every field of dynamicBean onto the bound views, so it must run after initView has
     * found them. Values outside the checked codes leave the matching view as it was.
     */
    public void setDyData() {

        tv_dianzan_count.setText("(" + dynamicBean.getLikeCount() + ")");
        tv_baoming_count.setText("(" + (dynamicBean.getSignUpCount()) + ")");
        tv_hd_pinglun_count.setText("(" + (dynamicBean.getCommentCount()) + ")");
        tv_dt_pinglun_count.setText("(" + (dynamicBean.getCommentCount()) + ")");

        // Type 1 shows the ly_publish_hd layout with its comment and sign-up rows and hides the dt
        // views. Type 0 does the opposite. Any other type leaves visibility untouched.
        if (dynamicBean.getType() == 1) {
            ly_publish_hd.setVisibility(View.VISIBLE);
            ly_hd_pinglun.setVisibility(View.VISIBLE);
            ly_hd_baoming.setVisibility(View.VISIBLE);
            ry_publish_dt.setVisibility(View.GONE);
            ly_dt_pinglun.setVisibility(View.GONE);
            rldtloction.setVisibility(View.GONE);
            tvdtText.setVisibility(View.GONE);
            if (iscomment) {
                tv_hd_pinglun_count.setText("(" + (dynamicBean.getCommentCount()) + ")");
                tv_hd_pinglun_front.setText("评论");
            } else {
                tv_hd_pinglun_count.setEnabled(false);
                tv_hd_pinglun_count.setText(getResources().getString(R.string.jinzhipinglun));
                tv_hd_pinglun_front.setText("");
            }
        } else if (dynamicBean.getType() == 0) {
            ly_publish_hd.setVisibility(View.GONE);
            ly_hd_pinglun.setVisibility(View.GONE);
            ly_hd_baoming.setVisibility(View.GONE);
            ry_publish_dt.setVisibility(View.VISIBLE);
            ly_dt_pinglun.setVisibility(View.VISIBLE);
            // The location row is shown only when isBlankOrNull returns false and the address is
            // not "火星".
            if (!YJUtils.isBlankOrNull(dynamicBean.getAddress()) && !"火星".equals(dynamicBean.getAddress())) {
                tv_dtloction.setText(dynamicBean.getAddress());
                rldtloction.setVisibility(View.VISIBLE);
            } else {
                rldtloction.setVisibility(View.GONE);
            }
            if (!YJUtils.isBlankOrNull(dynamicBean.getDynamicName())) {
                tvdtType.setText(dynamicBean.getDynamicName());
            } else {
                tvdtType.setText("");
            }
            if (!YJUtils.isBlankOrNull(dynamicBean.getContent())) {
                tvdtText.setText(dynamicBean.getContent());
                tvdtText.setVisibility(View.VISIBLE);
            } else {
                tvdtText.setText("");
                tvdtText.setVisibility(View.GONE);
            }
        }


        // Avatar and gallery images are fetched by id through the same image endpoint.
        String path = "http://app-server.example/veilServer/app/common/image/get?id=" + dynamicBean.getHeaderImgId();
        GlideUtil.getInstance().loadRoundImage(context, iv_head, path);

        // A remark set by the viewer takes priority over the nickname. If both are blank, the name
        // view keeps its previous text.
        if (!YJUtils.isBlankOrNull(dynamicBean.getRemark())) {
            tv_name.setText(dynamicBean.getRemark());//备注
        } else {
            if (!YJUtils.isBlankOrNull(dynamicBean.getNickName())) {
                tv_name.setText(dynamicBean.getNickName());//昵称
            }
        }
        // The VIP badge can show only when sex is 0 and vip is 1. For sex 1 it is always hidden.
        if (dynamicBean.getSex() == 0) {
            iv_xb.setBackground(context.getResources().getDrawable(R.mipmap.nan));
            //是否是会员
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
        // A like value of 0 draws the already-liked icon and 1 draws the plain one; ly_zan and
        // onSuccess 1063 use the same coding.
        if (dynamicBean.getLike() == 0) {
            iv_dianzan.setBackground(context.getResources().getDrawable(R.mipmap.yidianzan));
        } else if (dynamicBean.getLike() == 1) {
            iv_dianzan.setBackground(context.getResources().getDrawable(R.mipmap.dianzan));
        }
        // An activity value of 0 means the viewer has signed up (yibaoming icon) and 1 means they
        // have not (bm icon), matching the branches in ly_hd_baoming.
        if (dynamicBean.getActivity() == 0) {
            iv_baoming.setBackground(context.getResources().getDrawable(R.mipmap.yibaoming));
        } else if (dynamicBean.getActivity() == 1) {
            iv_baoming.setBackground(context.getResources().getDrawable(R.mipmap.bm));
        }

        if (dynamicBean.getCertification() == 0) {
            iv_rz.setVisibility(View.GONE);
        } else if (dynamicBean.getCertification() == 1) {
            iv_rz.setVisibility(View.VISIBLE);
        }
        if (!YJUtils.isBlankOrNull(dynamicBean.getCreateTime())) {
            tv_sj.setText(dynamicBean.getCreateTime());
        }
        if (!YJUtils.isBlankOrNull(dynamicBean.getDynamicName())) {
            tv_hd.setText(dynamicBean.getDynamicName());
        }
        if (!YJUtils.isBlankOrNull(dynamicBean.getDay())) {
            tv_rq.setText(dynamicBean.getDay());
        }
        // Close state 0 shows the "报名" button with icon and count, 1 shows "活动中" and 2 shows
        // "已结束". In states 1 and 2 the icon and count are hidden.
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
        if (!YJUtils.isBlankOrNull(dynamicBean.getAddress())) {
            tv_wz.setText(dynamicBean.getAddress());
        }

        if (!YJUtils.isBlankOrNull(dynamicBean.getObjectType())) {
            tv_obj.setText(dynamicBean.getObjectType());
        }

        List<String> imageList = dynamicBean.getImages();

        final ArrayList<String> imageUrlList = new ArrayList<>();

        // Thumbnails are built from image ids, but a tap opens the preview with the tapped index
        // and the bean's getPath() list, so the two lists must line up by position.
        if (imageList != null && imageList.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageList.size(); i++) {
                String url = "http://app-server.example/veilServer/app/common/image/get?id=" + imageList.get(i);
                imageUrlList.add(url);
            }
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Taps within 1000 ms of the last one are ignored, so a double tap does not
                    // open two previews.
                    if (!Util.isFastDoubleClick(1000)) {
                        PreviewImagesActivity.startAct(getContext(), position, dynamicBean.getPath());
                    }
                }
            });

            // A new adapter is built on every repaint, so a refreshed bean with a different image
            // list replaces the old grid.
            gridAdapter = new GridAdapter(context, imageUrlList);

            gridView.setAdapter(gridAdapter);
        } else {
            gridView.setVisibility(View.GONE);
        }
    }


    /**
     * Binds every view, sets up the comment list and adapter, starts the first comment load, and
     * finishes by painting the bean.
     */
    private void initView() {
        tv_hd_pinglun_front = (TextView) findViewById(R.id.tv_hd_pinglun_front);
        tv_dtloction = (TextView) findViewById(R.id.tv_dtloction);
        tvdtType = (TextView) findViewById(R.id.tvdtType);
        tvdtText = (TextView) findViewById(R.id.tvdtText);
        rldtloction = (RelativeLayout) findViewById(R.id.rldtloction);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout_s);
        // smartRefreshLayout is bound just above because refreshData calls finishRefresh on it
        // when there is no network.
        refreshData();

        iv_back = (ImageView) findViewById(R.id.iv_back);
        ry = (RelativeLayout) findViewById(R.id.ry);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        iv_more = (ImageView) findViewById(R.id.iv_more);

        if (!YJUtils.isBlankOrNull(dynamicBean.getDynamicName())) {
            tv_title.setText(dynamicBean.getDynamicName());
        }
        ry_publish_dt = (RelativeLayout) findViewById(R.id.ry_publish_dt);

        ly_publish_hd = (LinearLayout) findViewById(R.id.ly_publish_hd);
        ly_zan = (LinearLayout) findViewById(R.id.ly_zan);
        ly_hd_pinglun = (LinearLayout) findViewById(R.id.ly_hd_pinglun);
        ly_hd_baoming = (LinearLayout) findViewById(R.id.ly_hd_baoming);
        ly_dt_pinglun = (LinearLayout) findViewById(R.id.ly_dt_pinglun);
        iv_xb = (ImageView) findViewById(R.id.iv_xb);
        iv_rz = (ImageView) findViewById(R.id.iv_rz);
        iv_vip = (ImageView) findViewById(R.id.iv_vip);
        iv_gqvip = (ImageView) findViewById(R.id.iv_gqvip);
        tv_sj = (TextView) findViewById(R.id.tv_sj);
        tv_rq = (TextView) findViewById(R.id.tv_rq);
        tv_rq_d = (TextView) findViewById(R.id.tv_rq_d);
        tv_wz = (TextView) findViewById(R.id.tv_wz);
        tv_obj = (TextView) findViewById(R.id.tv_obj);
        tv_hd = (TextView) findViewById(R.id.tv_hd);
        gridView = (MyGridView) findViewById(R.id.gridView);
        gridView.setNumColumns(3);

        ly_comment = (RelativeLayout) findViewById(R.id.ly_comment);
        et_comment = (EditText) findViewById(R.id.et_comment);
        ry_send = (RelativeLayout) findViewById(R.id.ry_send);
        src_find_list = (RecyclerView) findViewById(R.id.src_find_list);
        iv_dianzan = (ImageView) findViewById(R.id.iv_dianzan);
        iv_baoming = (ImageView) findViewById(R.id.iv_baoming);
        iv_dt_pinglun = (ImageView) findViewById(R.id.iv_dt_pinglun);
        tv_dianzan_count = (TextView) findViewById(R.id.tv_dianzan_count);
        tv_hd_pinglun_count = (TextView) findViewById(R.id.tv_hd_pinglun_count);
        tv_baoming_count = (TextView) findViewById(R.id.tv_baoming_count);
        tv_dt_pinglun_count = (TextView) findViewById(R.id.tv_dt_pinglun_count);
        tv_baoming = (TextView) findViewById(R.id.tv_baoming);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps the list anchored to its last item. Turning off nested
        // scrolling lets the enclosing NestedScrollView do all the scrolling.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        src_find_list.setHasFixedSize(true);
        src_find_list.setNestedScrollingEnabled(false);
        Map map = new HashMap<>();

        src_find_list.setLayoutManager(linearLayoutManager);
        commentReplyAdapter = new CommentReplyAdapter(mContext);
        src_find_list.setAdapter(commentReplyAdapter);
        // The adapter reports reply, profile and delete taps back to this activity through the
        // three listener methods below.
        commentReplyAdapter.setCommentReplyOnClickListener(this);
        commentReplyAdapter.setDetailOnClickListener(this);
        commentReplyAdapter.setDeleteOnClickListener(this);

        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        LinearLayout llHideSoft = (LinearLayout) findViewById(R.id.llHideSoft);
        llHideSoft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard when the blank area is tapped, ignoring repeat taps within a
                // second.
                if (!Util.isFastDoubleClick(1000)) {
                    YJUtils.hideSoftKeybord(DetailsActivity.this);
                }
            }
        });

        setDyData();
    }

    private void listener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Opens the author's profile only when the viewer is someone else of a different sex.
        // Tapping your own avatar does nothing.
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dynamicBean && !String.valueOf(dynamicBean.getUserId()).equals(YJApplication.getInstance().getSp().getUserId())) {
                    UserListBean userListBean;
                    if (Integer.valueOf(yjp.getUserSex()) == dynamicBean.getSex()) {
                        ToastUtils.showShort("同性别不能查看对方详情");
                    } else {
                        userListBean = new UserListBean();
                        userListBean.setId(dynamicBean.getUserId());
                        Intent intent = new Intent(mContext, UserDetailsActivity.class);
                        intent.putExtra("userListBean", userListBean);
                        intent.putExtra("changeSex", yjp.getGloadSex());
                        intent.putExtra("type", yjp.getGloadType());
                        startActivity(intent);
                    }
                }


            }
        });

        ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ownership is worked out on every tap rather than once, so the popup, built once
                // and reused, always shows the right action for the current bean.
                final boolean mine = TextUtils.equals(yjp.getUserId(), String.valueOf(dynamicBean.getUserId()));
                if (popMenu == null) {
                    popMenu = new PopWindowWidget(getContext(), R.layout.pop_find_menu);
                }
                TextView action = (TextView) popMenu.findViewById(R.id.tvFindAction);
                action.setText(mine ? "删除" : "匿名举报");
                action.setOnClickListener(v1 -> {
                    popMenu.dismiss();
                    if (mine) {
                        shownDeleteDialog(getContext());
                    } else {
                        shownReportDialog(getContext());
                    }

                });
                // Anchors the menu to iv_more, shifted down by 3 dp converted to pixels.
                popMenu.showPopwindow(iv_more, 0, YJUtils.dp2px(DetailsActivity.this.getContext(), 3.0f));
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the item itself, and posts what 0 so the comment list
                // reloads from page 0 through the handler.
                getDataBytype();
                Message message = handler.obtainMessage(0, null);
                handler.sendMessage(message);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Message message = handler.obtainMessage(1, null);
                handler.sendMessage(message);
            }
        });


        et_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The hint is the mode switch. "评论" posts a top-level comment (request 1060) with the item
        // id and masterId. Any other hint replies (request 1061) with the item id and the sender
        // id of mCommentReplyBean, which CommentReplyListener sets together with the "回复…" hint.
        ry_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YJUtils.hideSoftKeybord(mContext);
                if (!iscomment) {
                    ToastUtils.show("禁止评论", Toast.LENGTH_LONG);
                    return;
                }
                String s1 = et_comment.getHint().toString();
                String s2 = et_comment.getText().toString().trim();
                // Text is trimmed first, so input made only of spaces counts as empty and gets the
                // "请输入内容" toast.
                if (!YJUtils.isBlankOrNull(s2)) {
                    if (s1.equals("评论")) {
                        YJLog.i("info", "s1==============");
                        if (validateInternet()) {
                            dynamicComment(String.valueOf(dynamicBean.getId()), masterId, s2, 1060);
                        }
                    } else {
                        YJLog.i("info", "s2==============");
                        if (validateInternet()) {
                            commentFloor(String.valueOf(dynamicBean.getId()), String.valueOf(mCommentReplyBean.getSenderId()), s2, 1061);
                        }
                    }
                } else {
                    Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Opens the comment bar. When comments are disabled it returns without a toast, unlike
        // ly_dt_pinglun below.
        ly_hd_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!iscomment) {
                    return;
                }
                ly_comment.setVisibility(View.VISIBLE);
                Rect r = new Rect();
                //获取当前界面最大的可视区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();

                // When the visible frame reaches the bottom of the root view, no keyboard is
                // covering the screen, so the tap opens it and sets top-level mode. Example: root
                // height 2340 and visible bottom 1500 give 840, so the keyboard is up and this tap
                // hides it instead.
                int heightDifference = screenHeight - r.bottom;
                boolean res = heightDifference == 0;
                if (res) {
                    YJLog.i("info", "g1==============");
                    YJUtils.showSoftInputFromWindow(DetailsActivity.this, et_comment);
                    et_comment.setHint("评论");
                } else {
                    YJLog.i("info", "g2==============");
                    YJUtils.hideSoftKeybord(mContext);
                }

            }
        });

        // Hides the keyboard on any touch. Returning false leaves the event unconsumed so
        // scrolling and refresh still work.
        smartRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                YJUtils.hideSoftKeybord(mContext);
                return false;
            }
        });
        ly_dt_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!iscomment) {
                    ToastUtils.show("禁止评论", Toast.LENGTH_LONG);
                    return;
                }
                ly_comment.setVisibility(View.VISIBLE);
                Rect r = new Rect();
                //获取当前界面最大的可视区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();

                int heightDifference = screenHeight - r.bottom;
                boolean res = heightDifference == 0;
                if (res) {
                    YJLog.i("info", "g1==============");
                    YJUtils.showSoftInputFromWindow(DetailsActivity.this, et_comment);
                    et_comment.setHint("评论");
                } else {
                    YJLog.i("info", "g2==============");
                    YJUtils.hideSoftKeybord(mContext);
                }

            }


        });

        // The request status is the opposite of the current like value: liked (0) sends "1" and
        // unliked (1) sends "0". onClickType records the direction for onSuccess 1063. Any other
        // like value sends nothing.
        ly_zan.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (dynamicBean.getLike() == 0) {
                    onClickType = 10;
                    if (YJUtils.validateInternet(mContext)) {
                        dynamicLike(String.valueOf(dynamicBean.getId()), yjp.getUserId(), String.valueOf(dynamicBean.getUserId()), "1", 1063);
                    }
                } else if (dynamicBean.getLike() == 1) {
                    onClickType = 20;
                    if (YJUtils.validateInternet(mContext)) {
                        dynamicLike(String.valueOf(dynamicBean.getId()), yjp.getUserId(), String.valueOf(dynamicBean.getUserId()), "0", 1063);
                    }
                }


            }
        });
        // The owner always opens the sign-up list, except for an activity value of 1 with no
        // sign-ups, which shows a toast. Other viewers can act only while close is 0: with
        // activity 0 they get the cancel-sign-up dialog, and with activity 1 they get the sign-up
        // dialog if their sex differs from the author's.
        ly_hd_baoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dynamicBean.getActivity() == 0) {
                    if (Integer.valueOf(yjp.getUserId()) == dynamicBean.getUserId()) {
                        Intent intent = new Intent(mContext, SignUpActivity.class);
                        intent.putExtra("dynamicId", String.valueOf(dynamicBean.getId()));
                        startActivity(intent);
                    } else {
                        if (dynamicBean.getClose() == 0) {
                            shownCancleDialog(mContext);
                        } else if (dynamicBean.getClose() == 1) {
                            Toast.makeText(mContext, "活动中", Toast.LENGTH_SHORT).show();
                        } else if (dynamicBean.getClose() == 2) {
                            Toast.makeText(mContext, "已结束", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (dynamicBean.getActivity() == 1) {
                    if (Integer.valueOf(yjp.getUserId()) == dynamicBean.getUserId()) {
                        if (dynamicBean.getSignUpCount() <= 0) {
                            Toast.makeText(mContext, "此活动还未有人参与", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(mContext, SignUpActivity.class);
                            intent.putExtra("dynamicId", String.valueOf(dynamicBean.getId()));
                            startActivity(intent);
                        }
                    } else {
                        if (dynamicBean.getClose() == 0) {
                            if (Integer.valueOf(yjp.getUserSex()) == dynamicBean.getSex()) {
                                Toast.makeText(mContext, "同性别不能参与此活动", Toast.LENGTH_SHORT).show();
                            } else {
                                shownshejiaoDialog(mContext);
                            }
                        } else if (dynamicBean.getClose() == 1) {
                            Toast.makeText(mContext, "活动中", Toast.LENGTH_SHORT).show();
                        } else if (dynamicBean.getClose() == 2) {
                            Toast.makeText(mContext, "已结束", Toast.LENGTH_SHORT).show();
                        }
                    }
                }


            }
        });
    }

    /**
     * Confirms cancelling a sign-up. Confirming sends request 1065 with the item id and current
     * user id. It reuses dialog_sign, with ry_member as the confirm button and ry_pay and ry_close
     * only dismissing.
     */
    private void shownCancleDialog(final Context mContext) {
        YJLog.i("info", "d1=========");
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // show() runs before setContentView on the window so the custom layout replaces the
        // dialog's default content.
        dialog.show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = (TextView) window.findViewById(R.id.tv_member);
        TextView tv_pay = (TextView) window.findViewById(R.id.tv_pay);
        tv_member.setText("是否取消报名？");
        RelativeLayout ry_member = (RelativeLayout) window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = (RelativeLayout) window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);
        // Unlike the other dialogs, this one forces ry_pay visible and ry_close hidden, and it can
        // also be dismissed with back or an outside tap.
        ry_pay.setVisibility(View.VISIBLE);
        ry_close.setVisibility(View.GONE);
        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (YJUtils.validateInternet(mContext)) {
                    cancelSignUp(String.valueOf(dynamicBean.getId()), yjp.getUserId(), 1065);
                }

            }
        });
        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Restarts paging: clears the accumulated comments and requests the first page. Without a
     * network it just ends the refresh spinner.
     */
    private void refreshData() {
        YJLog.i("info", "x1==========");
        try {
            pageIndex = 0;
            if (commentReplyBeans_all != null && commentReplyBeans_all.size() > 0) {
                commentReplyBeans_all.clear();
            }
            if (validateInternet()) {
                showComment(String.valueOf(dynamicBean.getId()), String.valueOf(initPageIndex), 1059);
            } else {
                smartRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {

        }
    }

    /**
     * After the normal back handling, sends the caller's list position and the bean, with its
     * edited like, sign-up and comment fields, through EventBus under code 1221.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (position != -1) {
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("position", position);
            arrayMap.put("data", dynamicBean);
            EventBus.getDefault().post(new EventBusModel(null, 1221, arrayMap));
        }
    }

    /**
     * Requests the page held in pageIndex. It stays put after a short page, so calling this again
     * asks for the same page.
     */
    private void loadmoreData() {
        YJLog.i("info", "xw1===========" + pageIndex);
        if (validateInternet()) {
            showComment(String.valueOf(dynamicBean.getId()), String.valueOf(pageIndex), 1059);
        }
    }

    /**
     * Each request wrapper makes a new ServerHelper with this activity as the callback. The int
     * passed last returns as whichCode in onSuccess.
     */
    private void showComment(String userId, String pagerindex, int api) {
        ServerHelper serverHttps = new ServerHelper(mContext, this);
        serverHttps.showComment(userId, pagerindex, api);
    }

    private void dynamicComment(String userId, String dynamicId, String content, int api) {
        ServerHelper serverHttps = new ServerHelper(mContext, this);
        serverHttps.dynamicComment(userId, dynamicId, content, api);
    }

    private void commentFloor(String userId, String dynamicId, String content, int api) {
        ServerHelper serverHttps = new ServerHelper(mContext, this);
        serverHttps.commentFloor(userId, dynamicId, content, api);
    }

    private void deleteComment(String commentId, String userId, int api) {
        ServerHelper serverHttps = new ServerHelper(mContext, this);
        serverHttps.deleteComment(commentId, userId, api);
    }

    private SpinerPopWindow<OptionBean> mSpinerPopWindow;

    /**
     * Menu handler for mSpinerPopWindow. After closing it, the owner gets the delete dialog and
     * anyone else the report dialog, whichever row was picked.
     */
    private AdapterView.OnItemClickListener onSpineritemClickListener(final int postion) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mSpinerPopWindow.dismiss();

                if (Integer.valueOf(yjp.getUserId()) == dynamicBean.getUserId()) {
                    YJLog.i("info", "sk3===========" + dynamicBean.getUserId());
                    shownDeleteDialog(mContext);
                } else {
                    YJLog.i("info", "sk4===========" + dynamicBean.getUserId());
                    shownReportDialog(mContext);
                }

            }
        };
    }

    private void delDynamic(String dynamicId, int api) {
        ServerHelper serverHttps = new ServerHelper(mContext, this);
        serverHttps.delDynamic(dynamicId, api);
    }

    /**
     * Confirming does not call the server here. It opens AnoymousActivity with the author id and
     * the whole bean, tagged "dynamic".
     */
    private void shownReportDialog(final Context mContext) {
        YJLog.i("info", "d1=========");
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = (TextView) window.findViewById(R.id.tv_member);
        TextView tv_pay = (TextView) window.findViewById(R.id.tv_pay);
        tv_member.setText("确定举报该用户？");
        RelativeLayout ry_member = (RelativeLayout) window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = (RelativeLayout) window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);
        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //匿名举报
                Intent intent = new Intent(mContext, AnoymousActivity.class);
                intent.putExtra("from", "dynamic");
                intent.putExtra("userId", dynamicBean.getUserId());
                intent.putExtra("yDynamicBean", dynamicBean);
                startActivity(intent);
            }
        });
        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }

    /**
     * The prompt wording depends on type (0 or 1). Confirming sends request 1066 with the item id.
     */
    private void shownDeleteDialog(final Context mContext) {
        YJLog.i("info", "d1=========");
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = (TextView) window.findViewById(R.id.tv_member);
        TextView tv_pay = (TextView) window.findViewById(R.id.tv_pay);
        if (dynamicBean.getType() == 0) {
            tv_member.setText("确定删除该动态？");
        } else if (dynamicBean.getType() == 1) {
            tv_member.setText("确定删除该活动？");
        }
        RelativeLayout ry_member = (RelativeLayout) window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = (RelativeLayout) window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);
        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (YJUtils.validateInternet(mContext)) {
                    String id = String.valueOf(dynamicBean.getId());
                    delDynamic(id, 1066);
                }
            }
        });
        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every request's result lands here keyed by its code. Message 100 is obtained up front and
     * sent by most branches to resync the comment labels and hint. Branches 1061, 1064 and 1065 do
     * not send it, and 1062 sends it only after the range check passes.
     */
    @Override
    public void onSuccess(String data, int whichCode) {
        Message msg = handler.obtainMessage(100, null);
        switch (whichCode) {
            case 1059://showComment
                smartRefreshLayout.finishRefresh();
                YJLog.i("info", "data===========" + data);
                List<CommentReplyBean> commentReplyBeans;
                commentReplyBeans = new ArrayList<>();
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                // The body must be a JSON array; each element becomes one CommentReplyBean.
                for (JsonElement jsonElement : parser.parse(data).getAsJsonArray()) {
                    CommentReplyBean commentReplyBean = gson.fromJson(jsonElement, CommentReplyBean.class);
                    commentReplyBeans.add(commentReplyBean);
                }
                if (pageIndex == 0) {
                    commentReplyBeans_all.clear();
                }
                // A page under 10 items is taken as the last. Example: 10 items on page 0 move
                // pageIndex to 1, then 4 items on page 1 end load-more and leave pageIndex at 1.
                if (commentReplyBeans.size() == 0 || commentReplyBeans.size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                    pageIndex++;
                }
                commentReplyBeans_all.addAll(commentReplyBeans);
                if (commentReplyBeans_all != null && commentReplyBeans_all.size() > 0) {
                    src_find_list.setVisibility(View.VISIBLE);
                } else {
                    src_find_list.setVisibility(View.GONE);
                }
                // The adapter gets the whole accumulated list each time, not just the new page.
                commentReplyAdapter.addData(commentReplyBeans_all);
                handler.sendMessage(msg);
                break;
            case 1060://dynamicComment
                YJLog.i("info", "comment_pl============" + data);
                Toast.makeText(mContext, "评论成功", Toast.LENGTH_LONG).show();
                et_comment.setText("");
                // With no comments loaded it reloads through autoRefresh. Otherwise the response
                // is read as the single new comment and appended without a reload.
                if (commentReplyBeans_all.size() == 0) {
                    src_find_list.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                } else {
                    CommentReplyBean commentReplyBean = GsonUtils.getInstance().fromJson(data, CommentReplyBean.class);
                    commentReplyBeans_all.add(commentReplyBean);
                    commentReplyAdapter.addData(commentReplyBeans_all);
                }
                handler.sendMessage(msg);
                break;
            case 1061://commentFloor
                YJLog.i("info", "comment_p2============" + data);
                Toast.makeText(mContext, "回复成功", Toast.LENGTH_LONG).show();
                et_comment.setText("");
                // A reply refreshes both the item and the full comment list instead of inserting
                // locally.
                getDataBytype();//刷新
                handler.sendMessage(handler.obtainMessage(0, null));
                break;
            case 1062://deleteComment
                YJLog.i("info", "comment_p3============" + data);
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_LONG).show();
                // The row is removed through the adapter only when mPosition lies inside the
                // accumulated list; otherwise only the toast is shown.
                if (commentReplyBeans_all == null || commentReplyBeans_all.isEmpty() || mPosition < 0 || mPosition >= commentReplyBeans_all.size()) {
                    break;
                }
                commentReplyAdapter.deleteData(mPosition);
                handler.sendMessage(msg);
                break;
            case 1063://dynamicLike
                // The local state is flipped only after the server succeeds. Example: liked with 7
                // likes becomes unliked, showing (6), like value 1 and likeCount 6.
                if (onClickType == 10) {
                    Toast.makeText(mContext, "取消点赞", Toast.LENGTH_LONG).show();
                    iv_dianzan.setBackground(context.getResources().getDrawable(R.mipmap.dianzan));//取消点赞
                    int like_count = dynamicBean.getLikeCount() - 1;
                    tv_dianzan_count.setText("(" + like_count + ")");
                    dynamicBean.setLike(1);
                    dynamicBean.setLikeCount(dynamicBean.getLikeCount() - 1);
                    onClickType = 0;
                } else if (onClickType == 20) {
                    Toast.makeText(mContext, "成功点赞", Toast.LENGTH_LONG).show();
                    iv_dianzan.setBackground(context.getResources().getDrawable(R.mipmap.yidianzan));//点赞
                    int like_count = dynamicBean.getLikeCount() + 1;
                    tv_dianzan_count.setText("(" + like_count + ")");
                    dynamicBean.setLike(0);
                    dynamicBean.setLikeCount(dynamicBean.getLikeCount() + 1);
                    onClickType = 0;
                }
                handler.sendMessage(msg);
                break;
            case 1064:
                // The server reports this refusal as a normal success body, so the text is matched
                // exactly and nothing else is changed.
                if ("当前未认证无法报名".equals(data)) {
                    ToastUtils.showShort("当前未认证无法报名");
                    break;
                }
                Toast.makeText(mContext, "报名成功", Toast.LENGTH_LONG).show();
                iv_baoming.setBackground(context.getResources().getDrawable(R.mipmap.yibaoming));
                // Marks the viewer as signed up (activity 0) and adds one. Example: 4 sign-ups now
                // show (5).
                int signCount = dynamicBean.getSignUpCount() + 1;
                tv_baoming_count.setText("(" + signCount + ")");
                dynamicBean.setActivity(0);
                dynamicBean.setSignUpCount(dynamicBean.getSignUpCount() + 1);
                break;
            case 1065:
                Toast.makeText(mContext, "取消报名", Toast.LENGTH_LONG).show();
                // Reverses a sign-up: activity back to 1 and the count down by one, for example 5
                // becomes (4).
                int signCount1 = dynamicBean.getSignUpCount() - 1;
                tv_baoming_count.setText("(" + signCount1 + ")");
                iv_baoming.setBackground(context.getResources().getDrawable(R.mipmap.bm));
                dynamicBean.setActivity(1);
                dynamicBean.setSignUpCount(dynamicBean.getSignUpCount() - 1);
                break;
            case 1066://delDynamic
                Toast.makeText(mContext, "成功删除", Toast.LENGTH_LONG).show();
                // A blank type or one other than "01", "02", "05" or "06" sends no broadcast and
                // does not close the screen from here; RESULT_OK is set in every case.
                setResult(RESULT_OK);
                if (!YJUtils.isBlankOrNull(type)) {
                    if (type.equals("01")) {
                        Intent mintent = new Intent();
                        mintent.setAction("com.yunjin.panduola.refresh.active_result");
                        mContext.sendBroadcast(mintent);
                        this.finish();
                    } else if (type.equals("02")) {
                        Intent mintent = new Intent();
                        mintent.setAction("com.yunjin.panduola.refresh.category_active_result");
                        mContext.sendBroadcast(mintent);
                        this.finish();
                    } else if (type.equals("05")) {
                        Intent mintent = new Intent();
                        mintent.setAction("com.yunjin.panduola.refresh.my_active_result");
                        mContext.sendBroadcast(mintent);
                        this.finish();
                    } else if (type.equals("06")) {
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.yunjin.panduola.refresh.my_dynamic_result");
                        mContext.sendBroadcast(mIntent);
                        this.finish();

                    }

                }
                handler.sendMessage(msg);
                break;

        }
    }

    private PopWindowWidget popMenu;

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
        }
    };

    @Override
    public void onClick(View view) {
    }

    @Override
    public void CommentReplyListener(String type, CommentReplyBean commentReplyBean) {
        mType = type;
        mCommentReplyBean = commentReplyBean;
        ly_comment.setVisibility(View.VISIBLE);
        YJUtils.showSoftInputFromWindow(DetailsActivity.this, et_comment);
        et_comment.setHint("回复" + commentReplyBean.getSernName());

    }

    @Override
    public void DetailListener(String Type, CommentReplyBean commentReplyBean) {
        // "02" opens the comment sender's profile unless the viewer has the same sex value as the
        // sender. For "03" the toast shows when the stored sex equals getReceiverId(); otherwise
        // it opens the receiver's profile.
        if (Type.equals("02")) {
            YJLog.i("info", "s3==============");
            if (Integer.valueOf(yjp.getUserSex()) == commentReplyBean.getSenderSex()) {
                Toast.makeText(mContext, "同性别不能查看对方详情", Toast.LENGTH_LONG).show();
            } else {
                UserListBean userListBean = new UserListBean();
                userListBean.setId(commentReplyBean.getSenderId());
                Intent intent = new Intent(mContext, UserDetailsActivity.class);
                intent.putExtra("userListBean", userListBean);
                intent.putExtra("changeSex", yjp.getGloadSex());
                intent.putExtra("type", yjp.getGloadType());
                startActivity(intent);
            }

        } else if (Type.equals("03")) {
            YJLog.i("info", "s4==============");
            if (Integer.valueOf(yjp.getUserSex()) == commentReplyBean.getReceiverId()) {
                Toast.makeText(mContext, "同性别不能查看对方详情", Toast.LENGTH_LONG).show();
            } else {
                UserListBean userListBean = new UserListBean();
                userListBean.setId(commentReplyBean.getReceiverId());
                Intent intent = new Intent(mContext, UserDetailsActivity.class);
                intent.putExtra("userListBean", userListBean);
                intent.putExtra("changeSex", yjp.getGloadSex());
                intent.putExtra("type", yjp.getGloadType());
                startActivity(intent);
            }


        }
    }

    @Override
    public void DeleteListener(int position, CommentReplyBean commentReplyBean) {
        // Only the item's author or the comment's sender gets the confirm dialog; other users'
        // taps are ignored. The position and comment are kept for the dialog and for onSuccess
        // 1062.
        if (dynamicBean == null) return;
        if (TextUtils.equals(String.valueOf(dynamicBean.getUserId()), yjp.getUserId()) || TextUtils.equals(yjp.getUserId(), String.valueOf(commentReplyBean.getSenderId()))) {
            mPosition = position;
            yCommentReplyBean = commentReplyBean;
            shownDelDialog(mContext);
        }
    }


    private void shownDelDialog(final Context mContext) {
        YJLog.i("info", "d1=========");
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = (TextView) window.findViewById(R.id.tv_member);
        TextView tv_pay = (TextView) window.findViewById(R.id.tv_pay);
        tv_member.setText("确定删除本条数据");
        RelativeLayout ry_member = (RelativeLayout) window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = (RelativeLayout) window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);
        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (validateInternet()) {
                    // Sends the item id first and the chosen comment's id second, with request
                    // code 1062.
                    deleteComment(String.valueOf(dynamicBean.getId()), String.valueOf(yCommentReplyBean.getId()), 1062);
                }

            }
        });
        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });


    }

    private void dynamicLike(String dynamicId, String userId, String masterId, String status, int api) {
        ServerHelper serverHttps = new ServerHelper(mContext, this);
        serverHttps.dynamicLike(dynamicId, userId, masterId, status, api);
    }

    /**
     * The values reach ServerHelper in the order given; shownshejiaoDialog passes the item id, the
     * author id and then the viewer's id.
     */
    private void signUp(String dynamicId, String userId, String enlisterSignedId, int api) {
        ServerHelper serverHttps = new ServerHelper(mContext, this);
        serverHttps.signUp(dynamicId, userId, enlisterSignedId, api);
    }

    private void cancelSignUp(String dynamicId, String userId, int api) {
        ServerHelper serverHttps = new ServerHelper(mContext, this);
        serverHttps.cancelSignUp(dynamicId, userId, api);
    }

    /**
     * Confirms a sign-up with dialog_sign's default prompt text. Confirming sends request 1064
     * when a network is available.
     */
    private void shownshejiaoDialog(final Context mContext) {
        YJLog.i("info", "d1=========");
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = (TextView) window.findViewById(R.id.tv_member);
        TextView tv_pay = (TextView) window.findViewById(R.id.tv_pay);
        RelativeLayout ry_member = (RelativeLayout) window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = (RelativeLayout) window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);
        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (YJUtils.validateInternet(mContext)) {
                    signUp(String.valueOf(dynamicBean.getId()), String.valueOf(dynamicBean.getUserId()), yjp.getUserId(), 1064);
                }
            }
        });
        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }

}

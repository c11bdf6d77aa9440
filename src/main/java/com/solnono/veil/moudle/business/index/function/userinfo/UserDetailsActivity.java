/*
 * Shows another user's profile and runs the paid unlocks for their album, chat and social
 * accounts. onCreate reads the viewed user from the intent extra "userListBean", loads the current
 * user from stored JSON, registers with EventBus and a broadcast receiver, then asks the presenter
 * for fresh details. The presenter answers through the UserDetailView callbacks here:
 * showUserDetail fills the page, the photo callbacks lock or reveal the album, and showError can
 * close the screen. userBean and baseUserBean are shared by nearly every handler and are replaced
 * whenever fresher data arrives. Paid actions go click, then a presenter balance query, then
 * PayChatTipsDialog, whose choice comes back as an action code in onBottomMenuClickListener.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityUserDetailsBinding;
import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.AppDetailParam;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.BlackUpdateBean;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.MarkUpdateBean;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.db.bean.UserInfoBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.db.bean.UserPhotoCheckBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivity;
import com.solnono.veil.moudle.business.find.function.details.DetailsActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.adapter.GridAdapter;
import com.solnono.veil.moudle.business.index.function.userinfo.presenter.UserDetailPresentder;
import com.solnono.veil.moudle.business.index.function.userinfo.view.UserDetailView;
import com.solnono.veil.moudle.business.index.indexPage.UserListFragment;
import com.solnono.veil.moudle.business.message.systemmessage.function.PreviewImagesActivity;
import com.solnono.veil.moudle.business.message.utils.ChatHelp;
import com.solnono.veil.moudle.business.mine.function.AuthenticationActivity;
import com.solnono.veil.moudle.business.mine.function.MyDynamicActivity;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.LubanFileCallBack;
import com.solnono.veil.tools.interfaceListener.OnBottomMenuClickListener;
import com.solnono.veil.tools.interfaceListener.OnNewPayListener;
import com.solnono.veil.tools.view.dialog.EvaluationFragmentDialog;
import com.solnono.veil.tools.view.dialog.JudgmentDialog;
import com.solnono.veil.tools.view.dialog.PayChatTipsDialog;
import com.solnono.veil.tools.view.dialog.PayDialogFragment;
import com.solnono.veil.tools.view.dialog.PayFailFragmentDialog;
import com.solnono.veil.tools.view.dialog.RemarkFragmentDialog;
import com.solnono.veil.tools.view.dialog.SeeUserInfoDialog;
import com.solnono.veil.tools.view.dialog.TipsDialog;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPickerDetailsIntent;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPreIntent;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户详情页面
 */
public class UserDetailsActivity extends BaseActivity<UserDetailView, UserDetailPresentder, ActivityUserDetailsBinding> implements UserDetailView, OnBottomMenuClickListener, View.OnClickListener {

    private static final String TAG = "UserDetailsActivity";
    /**
     * Copied from the viewed user in showUserDetail. When it is 0 the album is loaded at once; any
     * other value makes showUserDetail ask checkInfoLock first.
     */
    private int isVerify = 0;                                   // 解锁相册  状态 默认不解锁
    /**
     * Copied in showUserDetail and read by showPhoto. A value of 1 makes showPhoto ask for the
     * paid-album state after it fills the grid.
     */
    private int isPay = 0;                                      // 付费相册  状态 默认不付费
    /**
     * Request code used when the upload button starts the photo picker.
     */
    private final static int REQUEST_CAMERA_CODE = 10;          // 拍照
    /**
     * Request code used when a grid tap starts the photo preview.
     */
    private final static int REQUEST_PREVIEW_CODE = 20;         // 预览
    /**
     * Action strings registered in regFilter and dispatched in mReceiver. An mSendPhoto intent
     * carries a PhotoBean under "photoBean", and that photo is uploaded. mHbPhoto reloads the
     * album, and mRefresh starts a pull-to-refresh.
     */
    public static final String mSendPhoto = "com.yunjin.panduola.send.photo";
    public static final String mHbPhoto = "com.yunjin.panduola.hb.photo";
    public static final String mRefresh = "com.yunjin.panduola.user.details.refresh";               // 启动广播，收完刷新。
    /**
     * Set by regFilter and cleared in onDestroy, so unregisterReceiver runs only for a registered
     * receiver and only once.
     */
    private boolean isRegFilter = false;
    /**
     * Starts as the intent extra and is replaced by every showUserDetail. showError sets it to
     * null for code 99999, and after that most click handlers return early.
     */
    private UserListBean userBean = null;                           // 传递过来的 对象。
    /**
     * The signed-in user. It is parsed from preferences in onCreate and replaced by loadMyUserBean
     * and showMyUserDetail. The pay dialogs and the date-permission check in onClick read it.
     */
    private BaseUserBean baseUserBean = null;                       // 当前用户对象,
    private GridAdapter gridAdapter;
    private AppDetailParam paramBean;
    /**
     * App preferences: the stored user JSON is read in onCreate and rewritten in showMyUserDetail.
     */
    private YJSharedPreferences yjp;
    /**
     * The balance string from the last getUserMoneryAdnPayMonery callback. Action 10 passes it to
     * PayDialogFragment.
     */
    private String chatMoney = "";
    /**
     * Checked at the end of showUserDetail: 1010 continues to chat and 1080 continues to the
     * invitation screen. It is reset to 0 before acting, so each follow-up runs once.
     */
    private int flagVip = 0;
    private int flag = 0;
    /**
     * The remark shown as the title, or "" when there is none. It pre-fills RemarkFragmentDialog
     * and is updated by showUserDetail, showResultMark and the nickname broadcast.
     */
    private String remarkName = "";
    /**
     * 广播。
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Dispatches on the intent action; each branch handles one of the four actions added in
        // regFilter.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(mSendPhoto)) {                                                            // 拍照的结果。
                // The sender puts the picked photo in the "photoBean" extra; only its path is
                // used.
                PhotoBean serializableExtra = (PhotoBean) intent.getSerializableExtra("photoBean");
                String path = serializableExtra.getPath();
                // As in showUserDetail, isBlankOrNull returning true is handled as the empty
                // case, so only a path it rejects is uploaded.
                if (!YJUtils.isBlankOrNull(path)) {
                    // Type "2" is passed through to the presenter's upload request; upLoadImage
                    // compresses the file first.
                    upLoadImage("2", path);
                } else {
                    ToastUtils.showShort("图片不能为空");
                }
            } else if (intent.getAction().equals(mHbPhoto)) {                                                      // 查看是否有隐藏相册的图片。
                // userBean can be null after a 99999 error, and then there is no id to query.
                if (userBean == null) {
                    return;
                }
                mPresenter.showOtherPhoto(String.valueOf(userBean.getId()));
            } else if (intent.getAction().equals(mRefresh)) {                                                       // 执行刷新 操作。
                // autoRefresh fires the OnRefreshListener set in listener(), which requests the
                // details again.
                mViewBinding.smartRefreshLayout.autoRefresh();
            } else if ("com.yunjin.panduola.chat.nick.name".equals(intent.getAction())){       // 修改备注名，刷新广播。
                String mark = intent.getStringExtra("mark");
                if (!YJUtils.isBlankOrNull(mark)) {
                    mViewBinding.tvMark.setVisibility(View.VISIBLE);
                    mViewBinding.tvUsername.setText(mark);
                    remarkName = mark;
                    if (userBean != null) {
                        mViewBinding.tvMark.setText(userBean.getNickName());
                    }
                } else {
                    mViewBinding.tvMark.setVisibility(View.GONE);
                    remarkName = "";
                    if (userBean != null) {
                        mViewBinding.tvUsername.setText(userBean.getNickName());
                    }
                }
            }
        }
    };

    /**
     * Factory used by BaseActivity to obtain the presenter that all mPresenter calls go through.
     */
    @Override
    protected UserDetailPresentder getPresenter() {
        return new UserDetailPresentder();
    }

    @Override
    protected ActivityUserDetailsBinding getViewBind() {
        // The binding behind every mViewBinding access in this class.
        return ActivityUserDetailsBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // userBean is read first because the grid setup and the closing request below need its id.
        super.onCreate(savedInstanceState);
        userBean = (UserListBean) getIntent().getSerializableExtra("userListBean");      // 得到传递过来的用户对象 信息
        yjp = YJApplication.getInstance().getSp();
        // Gson turns the stored JSON into the current user. A missing or bad value leaves
        // baseUserBean unset, and the album-lock click and the date button then return early.
        baseUserBean = GsonUtils.getInstance().fromJson(yjp.getUserBasicData(), BaseUserBean.class);
        // These registrations are undone in onDestroy. EventBus delivers onGetMessage and the
        // receiver delivers the four broadcast actions.
        EventBus.getDefault().register(this);
        listener();
        regFilter();

        // 相册
        mViewBinding.gridView.setNumColumns(4);                                                  // 初始化gridview 画面
        mViewBinding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Util.isFastDoubleClick(1500)) {                            // 防止短时间内点击两次。
                    // The preview gets the whole adapter list plus the tapped position, so it
                    // opens on that photo and can page through the rest.
                    PhotoPreIntent intent = new PhotoPreIntent(UserDetailsActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoBeans(gridAdapter.getList());
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });

        // The adapter is created before the first request because showPhoto and checkPhotoPay read
        // it.
        gridAdapter = new GridAdapter(this);
        mViewBinding.gridView.setAdapter(gridAdapter);
        // The grid shows the ry_no_photo view whenever the adapter has no items.
        mViewBinding.gridView.setEmptyView(findViewById(R.id.ry_no_photo));                  // 空数据画面

        // First detail load; the answer comes back through showUserDetail or showError.
        mPresenter.getUserInfoById(String.valueOf(userBean.getId()));
    }

    /**
     * Routes the page's buttons to onClick and sets up pull-to-refresh, the upload button and the
     * paid-album lock.
     */
    private void listener() {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.ivMore.setOnClickListener(this);
        mViewBinding.ryEva.setOnClickListener(this);
        mViewBinding.rySiliao.setOnClickListener(this);
        mViewBinding.ryShejiao.setOnClickListener(this);
        mViewBinding.ryYaoyue.setOnClickListener(this);
        mViewBinding.ryHd.setOnClickListener(this);
        mViewBinding.ryDt.setOnClickListener(this);
        mViewBinding.tvUserCert.setOnClickListener(this);
        mViewBinding.ivHead.setOnClickListener(this);

        mViewBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh is skipped once userBean is gone. finishRefresh runs straight away
                // whatever happens, and showUserDetail calls it again when data arrives.
                if (userBean != null) {
                    if (mPresenter != null) {
                        mPresenter.getUserInfoById(String.valueOf(userBean.getId()));
                    }
                }
                refreshLayout.finishRefresh();
            }
        });

        // 相册上传
        mViewBinding.ryUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens in single-select mode with a camera entry; the type "01" is
                // handed over unchanged.
                PhotoPickerDetailsIntent intent = new PhotoPickerDetailsIntent(getApplicationContext());
                intent.setStringType("01");
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true); // 是否显示拍照图片
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
            }
        });

        // 付费相册
        mViewBinding.ryPhotoLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album pay dialog is built from baseUserBean, so nothing is shown without a
                // current user.
                if (baseUserBean == null) {
                    return;
                }
                // 弹出金额付费弹窗
                mPresenter.getUserMoneryAdnPayMonery(8);
            }
        });
    }

    /**
     * Renders one detail response. It stores the bean, reveals the content views, decides how the
     * album loads, then fills the title, avatar, gender styling, distance, online state, address,
     * age line, profile fields and contact rows, and finally runs any pending follow-up set in
     * flagVip. Text fields are written only when the new value is non-blank, so older text stays
     * when a field is empty.
     */
    @Override
    public void showUserDetail(UserListBean userBean) {
        this.userBean = userBean;
        mViewBinding.smartRefreshLayout.finishRefresh();                  // 刷新的那个 用户基本信息。
        if (userBean != null) {
            mViewBinding.ryHas.setVisibility(View.VISIBLE);
            mViewBinding.frameLayout.setVisibility(View.VISIBLE);

            // These flags steer the album path here and later in showPhoto.
            isPay = this.userBean.getIsPay();
            isVerify = this.userBean.getIsVerify();
            // When the profile is not locked, the blur and lock are hidden and the album is
            // fetched. Otherwise the presenter is asked about the unlock state instead of loading
            // the album.
            if (isVerify == 0) {
                mViewBinding.blurringView.setVisibility(View.GONE);                          // 模糊背景
                mViewBinding.lyZiliaoSuo.setVisibility(View.GONE);                           // 资料锁
                mPresenter.showOtherPhoto(String.valueOf(this.userBean.getId()));            // 根据用户id查询相册信息。
            } else {
                // 查看是否 解锁。
                mPresenter.checkInfoLock(String.valueOf(this.userBean.getId()));
            }

            // 备注名
            if (YJUtils.isBlankOrNull(this.userBean.getRemark())) {                  // 没有备注名
                mViewBinding.tvMark.setVisibility(View.GONE);
                mViewBinding.tvUsername.setText(this.userBean.getNickName());
                remarkName = "";
            } else {
                mViewBinding.tvMark.setVisibility(View.VISIBLE);
                remarkName = this.userBean.getRemark();
                mViewBinding.tvUsername.setText(this.userBean.getRemark());
                if (!YJUtils.isBlankOrNull(this.userBean.getNickName())) {
                    mViewBinding.tvMark.setText(this.userBean.getNickName());     // 昵称在下面
                }
            }

            // 头像
            if (this.userBean.getHeaderImgId() != 0) {
                String mHeadUrl = "http://api.example/appServer/app/common/image/get?id=" + this.userBean.getHeaderImgId();
                GlideUtil.getInstance().loadHeadImage(getApplicationContext(),
                        mViewBinding.ivHead, mHeadUrl);
            }

            // 根据性别，区分vip 以及选中颜色选择
            if (this.userBean.getSex() == 0) {
                if (this.userBean.getVip() == 1) {
                    mViewBinding.ivVip.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.ivVip.setVisibility(View.GONE);
                }

                mViewBinding.tvUserInfo.setBackground(getResources().getDrawable(R.drawable.shape_age_nan_bg));
                mViewBinding.tvUserInfo.setTextColor(getResources().getColor(R.color.nan_text_color));
                mViewBinding.tvLocation.setBackground(getResources().getDrawable(R.drawable.shape_age_nan_bg));
                mViewBinding.tvLocation.setTextColor(getResources().getColor(R.color.nan_text_color));
            } else {
                mViewBinding.ivVip.setVisibility(View.GONE);
                mViewBinding.tvUserInfo.setBackground(getResources().getDrawable(R.drawable.shape_ax_nv_bg));
                mViewBinding.tvUserInfo.setTextColor(getResources().getColor(R.color.fen_text_color));
                mViewBinding.tvLocation.setBackground(getResources().getDrawable(R.drawable.shape_ax_nv_bg));
                mViewBinding.tvLocation.setTextColor(getResources().getColor(R.color.fen_text_color));
            }

            // 距离
            if (!YJUtils.isBlankOrNull(String.valueOf(this.userBean.getDistance()))) {
                // The distance is divided by 1000 and formatted to two decimals in the default
                // locale. For example, 1534 becomes "1.53", shown as "1.53 km".
                String format = String.format("%.2f", this.userBean.getDistance() / 1000.0);
                // A hideLocation of 0 shows the distance and 1 shows "保密". Any other value leaves
                // tvJuli's earlier text in place.
                if (this.userBean.getHideLocation() == 0) {
                    mViewBinding.tvJuli.setText(format + " km");
                } else if (this.userBean.getHideLocation() == 1) {
                    mViewBinding.tvJuli.setText("保密");
                }
            }
            // Both chips are reset to the default style on every render, and only the offline
            // branch below greys them.
            mViewBinding.tvJuli.setBackground(getResources().getDrawable(R.drawable.shape_nianling));
            mViewBinding.tvJuli.setTextColor(getResources().getColor(R.color.login_color));

            // 在线或者离线
            mViewBinding.tvOnline.setBackground(getResources().getDrawable(R.drawable.shape_nianling));
            mViewBinding.tvOnline.setTextColor(getResources().getColor(R.color.login_color));

            // An empty offline time means the user is online. A non-empty one shows "离线" and
            // restyles both the online and distance chips with the juli colours. A hideLineTime
            // other than 0 shows "保密" without checking the time.
            String onlien = userBean.getOffLineTime();
            if (userBean.getHideLineTime() == 0) {
                if (TextUtils.isEmpty(onlien)) {
                    mViewBinding.tvOnline.setText("在线");
                } else {
                    mViewBinding.tvOnline.setText("离线");
                    mViewBinding.tvOnline.setBackground(getResources().getDrawable(R.drawable.shape_juli));
                    mViewBinding.tvOnline.setTextColor(getResources().getColor(R.color.juli_text_color));
                    mViewBinding.tvJuli.setBackground(getResources().getDrawable(R.drawable.shape_juli));
                    mViewBinding.tvJuli.setTextColor(getResources().getColor(R.color.juli_text_color));
                }
            } else {
                mViewBinding.tvOnline.setText("保密");
            }

            // 地址 默认显示
            if (TextUtils.isEmpty(this.userBean.getAddress()) || "null".equals(this.userBean.getAddress())) {   // 地址
                mViewBinding.tvLocation.setText(null);
                mViewBinding.tvLocation.setVisibility(View.GONE);
            } else {
                mViewBinding.tvLocation.setText(this.userBean.getAddress());
                if (this.userBean.getHideLocation() == 0) {
                    mViewBinding.tvLocation.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.tvLocation.setVisibility(View.GONE);
                }
            }

            // For example, age 25 with constellation X gives "25岁·X", and with no constellation
            // just "25岁".
            StringBuilder builder = new StringBuilder();
            builder.append(this.userBean.getAge()).append("岁");
            if (!TextUtils.isEmpty(this.userBean.getConstellation())) {
                builder.append("·").append(this.userBean.getConstellation());   // 星座
            }
            mViewBinding.tvUserInfo.setText(builder.toString());

            // 底部标签
            mPresenter.getAppDetailParam();

            // 职业
            if (!YJUtils.isBlankOrNull(this.userBean.getJob())) {
                mViewBinding.tvZhiyeContent.setText(this.userBean.getJob());
            }

            // 身高
            if (!YJUtils.isBlankOrNull(this.userBean.getHeight())) {
                mViewBinding.tvShengaoContent.setText(this.userBean.getHeight());
            }

            // 体重
            if (!YJUtils.isBlankOrNull(this.userBean.getWeight())) {
                mViewBinding.tvTizhongContent.setText(this.userBean.getWeight());
            }

            // 地区
            if (!YJUtils.isBlankOrNull(this.userBean.getCity())) {
                mViewBinding.tvChengshiContent.setText(this.userBean.getCity());
            }

            // 微信
            if (this.userBean.getHideChat() == 1) {
                if (!YJUtils.isBlankOrNull(this.userBean.getWeChat())) {
                    if (this.userBean.getIsChat() == 1) {
                        mViewBinding.tvWeixinContent.setText("已隐藏");
                        mViewBinding.tvWeixinSq.setVisibility(View.VISIBLE);
                        mViewBinding.tvWeixinContent.setClickable(false);
                    } else if (this.userBean.getIsChat() == 0) {
                        mViewBinding.tvWeixinContent.setText("已隐藏");
                        mViewBinding.tvWeixinSq.setVisibility(View.VISIBLE);
                        mViewBinding.tvWeixinContent.setClickable(false);
                    }
                } else {
                    mViewBinding.tvWeixinContent.setText("已隐藏");
                    mViewBinding.tvWeixinContent.setClickable(false);
                }
            } else if (this.userBean.getHideChat() == 0) {
                if (!YJUtils.isBlankOrNull(this.userBean.getWeChat())) {
                    if (this.userBean.getIsChat() == 1) {
                        mViewBinding.tvWeixinContent.setText(this.userBean.getWeChat());
                        mViewBinding.tvWeixinContent.setClickable(false);
                        mViewBinding.tvWeixinSq.setVisibility(View.INVISIBLE);
                    } else if (this.userBean.getIsChat() == 0) {
                        mViewBinding.tvWeixinContent.setText("已填写");
                        mViewBinding.tvWeixinSq.setVisibility(View.INVISIBLE);
                        mViewBinding.tvWeixinContent.setClickable(false);
                    }
                } else {
                    mViewBinding.tvWeixinContent.setText("未填写");
                    mViewBinding.tvWeixinContent.setClickable(false);
                }
            }

            // QQ
            if (this.userBean.getHideChat() == 1) {
                if (!YJUtils.isBlankOrNull(this.userBean.getQq())) {
                    if (this.userBean.getIsChat() == 1) {
                        mViewBinding.tvQqContent.setText("已隐藏");
                        mViewBinding.tvQqSq.setVisibility(View.VISIBLE);
                        mViewBinding.tvQqContent.setClickable(false);
                    } else if (this.userBean.getIsChat() == 0) {
                        mViewBinding.tvQqContent.setText("已隐藏");
                        mViewBinding.tvQqSq.setVisibility(View.VISIBLE);
                        mViewBinding.tvQqContent.setClickable(false);
                    }
                } else {
                    mViewBinding.tvQqContent.setText("已隐藏");
                    mViewBinding.tvQqContent.setClickable(false);
                }
            } else if (this.userBean.getHideChat() == 0) {
                if (!YJUtils.isBlankOrNull(this.userBean.getQq())) {
                    if (this.userBean.getIsChat() == 1) {
                        mViewBinding.tvQqContent.setText(this.userBean.getQq());
                        mViewBinding.tvQqContent.setClickable(false);
                        mViewBinding.tvQqSq.setVisibility(View.INVISIBLE);
                    } else if (this.userBean.getIsChat() == 0) {
                        mViewBinding.tvQqContent.setText("已填写");
                        mViewBinding.tvQqSq.setVisibility(View.INVISIBLE);
                        mViewBinding.tvQqContent.setClickable(false);
                    }
                } else {
                    mViewBinding.tvQqContent.setText("未填写");
                    mViewBinding.tvQqContent.setClickable(false);
                }
            }

            // 个人介绍
            if (!YJUtils.isBlankOrNull(this.userBean.getIntroduce())) {
                mViewBinding.tvGerenjieshaoContent.setText(this.userBean.getIntroduce());
            }
        }
        // Zeroing flagVip before acting makes the follow-up run once, not again on every later
        // refresh.
        if (flagVip == 1010) {// 聊天
            flagVip = 0;
            mPresenter.toChatAct(String.valueOf(this.userBean.getId()));
        } else if (flagVip == 1080) {// 约会
            flagVip = 0;
            Intent intent = new Intent(UserDetailsActivity.this, InvitationActivity.class);
            intent.putExtra("userId", String.valueOf(this.userBean.getId()));
            startActivity(intent);
        }
    }

    @Override
    public void loadMyUserBean(BaseUserBean myUserListBean) {
        this.baseUserBean = myUserListBean;
    }

    @Override
    public void toChatAct(UserInfoBean bean) {
        if (bean != null) {
            if (bean.getBlock() != 0) {
                ToastUtils.showShort("该用户因违规使用，已被冻结");
                return;
            }
            String userId = String.valueOf(bean.getId());
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("to", ChatHelp.getConnectionIp(userId));
            intent.putExtra("toPerson", ChatHelp.getConnectionIp(userId));
            intent.putExtra("state", bean.getBlack());
            String remark = bean.getRemark();
            String nickName = TextUtils.isEmpty(remark) ? bean.getNickName() : remark;     // 有备注名时显示备注名
            intent.putExtra("to_headimg", String.valueOf(bean.getHeaderImgId()));
            intent.putExtra("to_nickname", nickName);
            YJSharedPreferences sp = YJApplication.getInstance().getSp();
            intent.putExtra("fromPerson", ChatHelp.getConnectionIp(sp.getUserId()));
            intent.putExtra("from_headimg", sp.getUserImage());
            intent.putExtra("from_nickname", sp.getUserName());
            startActivity(intent);
        }
    }

    @Override
    public void showMyUserDetail(BaseUserBean baseUserBean) {
        if (this.baseUserBean != null) {
            baseUserBean.setToken(this.baseUserBean.getToken());
        }
        this.baseUserBean = baseUserBean;
        yjp.saveUserBasicData(JSON.toJSONString(baseUserBean));
    }

    @Override
    public void showPhoto(List<PhotoBean> photos) {
        gridAdapter.setData(photos);
        gridAdapter.notifyDataSetChanged();
        if (isPay == 1) {
            /**
             * 查询用户付费相册id 是否解锁
             */
            mPresenter.checkPhoto(String.valueOf(userBean.getId()));
        }
    }

    @Override
    public void unlockPhoto() {
        mViewBinding.lyZiliaoSuo.setVisibility(View.GONE);
        mViewBinding.lyDengdai.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBlackList(BlackUpdateBean updateBean) {
        if (updateBean != null) {
            ToastUtils.showShort("加入黑名单成功");
            EventBus.getDefault().post(new EventBusModel(UserListFragment.class, 1316, null));
            /**
             * 用于聊天
             */
            ChatHelp.updateUserState(updateBean.getBlackId(), 1);
            finish();
        }
    }

    @Override
    public void showUserCheckPhoto(UserPhotoCheckBean bean) {
        if (bean.getState() == 0) {
            mViewBinding.blurringView.setVisibility(View.GONE);
            mViewBinding.lyZiliaoSuo.setVisibility(View.GONE);
            mViewBinding.gridView.setEnabled(true);
            mPresenter.showOtherPhoto(String.valueOf(userBean.getId()));
        } else {
            mViewBinding.blurringView.setVisibility(View.VISIBLE);
            mViewBinding.lyZiliaoSuo.setVisibility(View.VISIBLE);
            mViewBinding.gridView.setEnabled(false);
            mViewBinding.blurringView.setImageResource(R.mipmap.galler_bj);
        }
        YJLog.d(TAG, "---> showUserCheckPhoto()");
    }

    @Override
    public void showResultMark(MarkUpdateBean bean) {
        // 更新聊天备注信息。
        ChatHelp.updateUserName(bean.getMarkId(), bean.getMark());
        ToastUtils.showShort("修改备注成功");
        if (!YJUtils.isBlankOrNull(bean.getMark())) {                // 修改备注成功。
            mViewBinding.tvMark.setVisibility(View.VISIBLE);
            mViewBinding.tvUsername.setText(bean.getMark());
            remarkName = bean.getMark();
            if (userBean != null) {
                if (!YJUtils.isBlankOrNull(userBean.getNickName())){
                    mViewBinding.tvMark.setText(userBean.getNickName());        // 刷新昵称
                }else {
                    mViewBinding.tvMark.setText("");        // 刷新昵称
                }
            }
            EventBus.getDefault().post(new EventBusModel(UserListFragment.class, 1315, bean.getMark()));
        } else {                                                   // 清空备注
            mViewBinding.tvMark.setVisibility(View.GONE);
            remarkName = "";
            if (userBean != null) {
                if (!YJUtils.isBlankOrNull(userBean.getNickName())) {
                    mViewBinding.tvUsername.setText(userBean.getNickName());    // 刷新昵称
                }else {
                    mViewBinding.tvUsername.setText("");    // 刷新昵称
                }
                EventBus.getDefault().post(new EventBusModel(UserListFragment.class, 1315, userBean.getNickName()));
            }
        }
    }

    @Override
    public void checkPhotoPay(UserPhotoCheckBean bean) {
        if (bean.getState() == 0) {
            mViewBinding.imgBlurringGallery.setVisibility(View.GONE);
            mViewBinding.ryLock.setVisibility(View.GONE);
            mViewBinding.gridView.setEnabled(true);
        } else if (bean.getState() == 1) {
            mViewBinding.imgBlurringGallery.setVisibility(View.VISIBLE);
            mViewBinding.ryLock.setVisibility(View.VISIBLE);
            mViewBinding.imgBlurringGallery.setImageResource(R.mipmap.galler_bj);

            int count = gridAdapter.getCount();
            int mFgMoney = 0;
            for (int i = 0; i < count; i++) {
                PhotoBean photoBeans = (PhotoBean) gridAdapter.getItem(i);
                if (photoBeans.getMoneyImg() == 1) {
                    mFgMoney = mFgMoney + 1;                    // 需要付费的照片的总数
                }
            }
            mViewBinding.gridView.setEnabled(false);
            mViewBinding.tvPhotoDetail.setText(getString(R.string.string_check_phopo_monery, count, mFgMoney));
        }
    }

    @Override
    public void getAppDetailParam(AppDetailParam paramBean) {
        if (paramBean == null) {
            paramBean = MmkvUtils.getInstance().getObject("APPDETAILPARAM", AppDetailParam.class);
        }
        if (paramBean == null) {
            return;
        }
        mViewBinding.tvUserDetailBottomParam.setText(paramBean.getBottom());
        if (userBean == null) {
            return;
        }
        if (userBean.getCertification() == 0) {
            mViewBinding.tvUserCert.setText(paramBean.getUncertified());
            mViewBinding.ivRz.setVisibility(View.GONE);
        } else {
            mViewBinding.tvUserCert.setText(paramBean.getCertified());
            mViewBinding.ivRz.setVisibility(View.VISIBLE);
        }

        MmkvUtils.getInstance().putObject("APPDETAILPARAM", paramBean);
    }

    @Override
    public void showError(ApiResponse response) {
        // 返回 报错的时候，返回上一级页面。
        if (response.code == 99999) {
            ToastUtils.showShort(response.msg);
            userBean = null;
            return;
        }

        String msg = response.msg;
        if ("今日次数已用完".equals(response.msg)){
            mViewBinding.ryHas.setVisibility(View.GONE);
            mViewBinding.frameLayout.setVisibility(View.GONE);
            SeeUserInfoDialog dialog = SeeUserInfoDialog.newInstance(yjp.getUserSex());
            dialog.setOnTipsConfirmListener(() -> finish());
            dialog.show(getSupportFragmentManager(), TipsDialog.class.getSimpleName());
        }else {
            TipsDialog dialog = TipsDialog.newInstance(msg);
            dialog.setOnTipsConfirmListener(() -> finish());
            dialog.show(getSupportFragmentManager(), TipsDialog.class.getSimpleName());
        }

    }

    @Override
    public void isDynamic(List<DynamicBean> list) {
        if (list != null && !list.isEmpty()) {
            Intent intent = new Intent(this, MyDynamicActivity.class);
            intent.putExtra("mIndex", "01");
            intent.putExtra("userId", String.valueOf(userBean.getId()));
            startActivity(intent);
        } else {
            ToastUtils.showShort("该用户暂无动态");
        }
    }

    @Override
    public void isActive(DynamicBean data) {
        if (data == null) {
            ToastUtils.showShort("该用户暂无活动");
        } else {
            Intent intent = new Intent(this, DetailsActivity.class);
            intent.putExtra("dynamicBean", data);
            intent.putExtra("type", "05");
            startActivity(intent);
        }
    }

    @Override
    public void getUserMoneryAdnPayMonery(String haveMoney, int type) {
        chatMoney = haveMoney;
        switch (type) {
            case 6:
            case 7:
                PayChatTipsDialog dialog2 = PayChatTipsDialog.newInstance(baseUserBean, haveMoney, 2, userBean.getShowName());
                dialog2.setBottomMenuClickListener(this);
                dialog2.show(getSupportFragmentManager(), PayChatTipsDialog.class.getSimpleName());
                break;
            case 8:            // 相册
                // 弹出付费界面
                PayChatTipsDialog dialog = PayChatTipsDialog.newInstance(baseUserBean, String.valueOf(userBean.getPayMoney()), 1, userBean.getShowName());
                dialog.setBottomMenuClickListener(this);
                dialog.show(getSupportFragmentManager(), PayChatTipsDialog.class.getSimpleName());
                break;
        }
    }

    @Override
    public void paySuccess() {
        mViewBinding.imgBlurringGallery.setVisibility(View.GONE);
        mViewBinding.ryLock.setVisibility(View.GONE);
        mPresenter.getUserInfoById(String.valueOf(userBean.getId()));
    }

    @Override
    public void shownPayFailDialog(String msg) {
        String tag = PayFailFragmentDialog.class.getSimpleName();
        PayFailFragmentDialog fragment = (PayFailFragmentDialog) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = PayFailFragmentDialog.newInstance(msg);
        }
        fragment.show(getSupportFragmentManager(), tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel ebMsg) {
        if (ebMsg.getAction() == 1214 || ebMsg.getAction() == 1219) {
            mViewBinding.ryHas.setVisibility(View.VISIBLE);
            mViewBinding.frameLayout.setVisibility(View.VISIBLE);
            if (baseUserBean == null) {
                return;
            }
            // 查询自己的 基础用户信息。
            mPresenter.getMyUserInfoById(String.valueOf(baseUserBean.getId()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegFilter) {
            if (mReceiver != null) {
                unregisterReceiver(mReceiver);
                mReceiver = null;
                isRegFilter = false;
            }
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Listens for the three action constants plus the nickname-change action, registering through
     * Util.registerReceiver.
     */
    private void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(mSendPhoto);
        filter.addAction(mHbPhoto);
        filter.addAction(mRefresh);
        filter.addAction("com.yunjin.panduola.chat.nick.name");
        Util.registerReceiver(this, mReceiver, filter);
        isRegFilter = true;
    }

    /**
     * Compresses the image first. The callback wraps the compressed file as the multipart field
     * "upfile", named from the original path through FileUtil.getNewFileName, and uploads it with
     * the type and the viewed user's id.
     */
    private void upLoadImage(String type, String path) {
        FileUtil.lubanFilezip(new File(path), new LubanFileCallBack<File>() {
            @Override
            public void callback(File compressedFile) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), compressedFile);
                MultipartBody.Part body = MultipartBody.Part.createFormData("upfile", FileUtil.getNewFileName(path), requestFile);
                mPresenter.uploadImage(body, type, String.valueOf(userBean.getId()));
            }
        });
    }

    @Override
    public void onBottomMenuClickListener(int action) {
        switch (action) {
            case 1:
                shownBlackDialog();
                break;
            case 2:
                if (userBean == null) {
                    return;
                }
                // 举报
                Intent intent1 = new Intent(getApplication(), AnoymousActivity.class);
                // The id is put as the raw value from getId(), not as a string like the other
                // extras here.
                intent1.putExtra("userId", userBean.getId());
                startActivity(intent1);
                break;
            case 3:
                shownRemarkDialog();
                break;
            case 4:
                if (userBean == null) {
                    return;
                }
                // The like state is flipped locally before the request, so a newly created menu
                // shows the new state.
                if (userBean.getLikeStatus() == 1) {
                    userBean.setLikeStatus(0);
                } else {
                    userBean.setLikeStatus(1);
                }
                mPresenter.doLike(String.valueOf(userBean.getId()));
                break;
            case 6:
                if (userBean == null) {
                    return;
                }
                mPresenter.getUserMoneryAdnPayMonery(6);
                break;
            case 9:
                if (userBean == null) {
                    return;
                }
                // A vipView of 0 means no free views are left today. A toast is shown and no
                // request is sent.
                if (userBean.getVipView() == 0) {
                    Toast.makeText(getApplication(), "今日特权次数已用完", Toast.LENGTH_SHORT).show();
                    break;
                }
                mPresenter.payChat(String.valueOf(userBean.getId()), "0", null);
                break;
            case 10:         // 聊天
                // Type 1 with the stored balance. The order id from a successful payment goes to
                // payChat with "1".
                PayDialogFragment fragment1 = PayDialogFragment.newInstance(1, 0, chatMoney);
                fragment1.setOnNewPayListener(new OnNewPayListener() {
                    @Override
                    public void paySuccess(String OrderId, int payType) {
                        mPresenter.payChat(String.valueOf(userBean.getId()), "1", OrderId);
                    }
                });
                fragment1.show(getSupportFragmentManager(), "x1");
                break;
            case 11:               // 付费相册
                if (userBean == null) {
                    return;
                }
                /**
                 * 走 查看相册次数
                 */
                if (userBean.getVipView() == 0) {
                    Toast.makeText(getApplication(), "今日特权次数已用完", Toast.LENGTH_SHORT).show();
                    break;
                }
                mPresenter.payPhoto(String.valueOf(userBean.getId()), "0", String.valueOf(userBean.getPayMoney()));
                break;
            case 12:
                if (userBean == null) {
                    return;
                }
                // Type 3 with the viewed user's id and album price. After payment, payPhoto is
                // sent with "1" and the price; the order id is not passed.
                PayDialogFragment fragment2 = PayDialogFragment.newInstance(3, userBean.getId(), String.valueOf(userBean.getPayMoney()));
                fragment2.setOnNewPayListener(new OnNewPayListener() {
                    @Override
                    public void paySuccess(String OrderId, int payType) {
                        mPresenter.payPhoto(String.valueOf(userBean.getId()), "1", String.valueOf(userBean.getPayMoney()));
                    }
                });
                fragment2.show(getSupportFragmentManager(), "x2");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:              // 查看大图
                if (userBean == null) {
                    return;
                }
                // The avatar preview gets a one-item list and starts at index 0.
                String mHeadUrl = "http://api.example/appServer/app/common/image/get?id=" + userBean.getHeaderImgId();
                ArrayList<String> list = new ArrayList<>(1);
                list.add(mHeadUrl);
                PreviewImagesActivity.startAct(this, 0, list);

                break;
            case R.id.iv_more:              // 弹出 更多对话框
                if (userBean == null) {
                    return;
                }
                // An existing menu found by its tag is reused; the like state only applies when a
                // new one is created.
                BottomDialogMenuFragmeny mBottomDialogMenuFragmeny = (BottomDialogMenuFragmeny) getSupportFragmentManager().findFragmentByTag(BottomDialogMenuFragmeny.class.getSimpleName());
                if (mBottomDialogMenuFragmeny == null) {                // 初始化点赞按钮，是否点赞了。
                    mBottomDialogMenuFragmeny = BottomDialogMenuFragmeny.newInstance(userBean.getLikeStatus());
                }
                mBottomDialogMenuFragmeny.setmOnBottomMenuClickListener(this::onBottomMenuClickListener);
                mBottomDialogMenuFragmeny.show(getSupportFragmentManager(), BottomDialogMenuFragmeny.class.getSimpleName());
                break;
            case R.id.ry_eva:               // 评价
                if (userBean == null) {
                    return;
                }
                EvaluationFragmentDialog mEvaluationFragmentDialog = (EvaluationFragmentDialog) getSupportFragmentManager().findFragmentByTag(EvaluationFragmentDialog.class.getSimpleName());
                if (mEvaluationFragmentDialog == null) {
                    mEvaluationFragmentDialog = EvaluationFragmentDialog.newInstance(String.valueOf(userBean.getId()));
                }
                // Passing this activity routes the dialog's actions to onBottomMenuClickListener.
                mEvaluationFragmentDialog.setmOnBottomMenuClickListener(this);
                mEvaluationFragmentDialog.show(getSupportFragmentManager(), EvaluationFragmentDialog.class.getSimpleName());
                break;
            case R.id.ry_siliao:            // 私聊
                if (userBean == null) {
                    return;
                }
                // When chat is still locked, a type 6 balance query starts the pay flow. Otherwise
                // the presenter loads the user and toChatAct opens the chat.
                if (userBean.getIsChat() == 0) {
                    // 未解锁，执行付费 操作。
                    mPresenter.getUserMoneryAdnPayMonery(6);
                } else {
                    mPresenter.toChatAct(String.valueOf(userBean.getId()));
                }
                break;
            case R.id.ry_shejiao:     // 社交
                if (userBean == null) {
                    return;
                }
                // A hidden social section stops here. With neither WeChat nor QQ filled there is
                // nothing to unlock. A locked section starts the type 7 pay flow.
                if (userBean.getHideChat() == 1) {
                    ToastUtils.showShort("用户隐藏了社交信息");
                } else {
                    if (TextUtils.isEmpty(userBean.getWeChat()) && TextUtils.isEmpty(userBean.getQq())) {
                        ToastUtils.showShort("对方未填写社交账号，无需解锁");
                        return;
                    }
                    if (userBean.getIsChat() == 0) {
                        // 未解锁，执行付费 操作。
                        mPresenter.getUserMoneryAdnPayMonery(7);
                    } else {
                        ToastUtils.showShort("查看社交账号已解锁");
                    }
                }
                break;
            case R.id.ry_dt:
                if (userBean == null) {
                    return;
                }
                // Asks for the user's dynamics starting at page 0; isDynamic opens the list or
                // shows a toast.
                mPresenter.getHisDynamic(String.valueOf(userBean.getId()), 0);
                break;
            case R.id.ry_hd:
                if (userBean == null) {
                    return;
                }
                mPresenter.getHisActive(String.valueOf(userBean.getId()));
                break;
            case R.id.tv_user_cert:             // 认证
                // Does not depend on userBean, so it still works after an error has cleared it.
                Intent intent2 = new Intent(getApplication(), AuthenticationActivity.class);
                intent2.putExtra("mType", "01");
                startActivity(intent2);
                break;
            case R.id.ry_yaoyue:            // 约会
                /**
                 * 根据自己的性别、vip 和认证状态判断约会权限
                 */
                if (userBean == null || baseUserBean == null) {
                    return;
                }
                // The other user's allowDate 0 blocks invitations before any check on the current
                // user.
                if (userBean.getAllowDate() == 0) {
                    Toast.makeText(getApplicationContext(), "对方关闭了约会邀请", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A sex 0 viewer needs vip 1 and a sex 1 viewer needs certification 1. A
                // qualifying viewer goes to InvitationActivity when chat is unlocked and otherwise
                // into the type 6 pay flow. Everyone else gets JudgmentDialog built from their own
                // profile.
                if (baseUserBean.getSex() == 0 && baseUserBean.getVip() == 1) {
                    if (userBean.getIsChat() == 1) {
                        Intent intent = new Intent(getApplication(), InvitationActivity.class);
                        intent.putExtra("userId", String.valueOf(userBean.getId()));
                        startActivity(intent);
                    } else {
                        mPresenter.getUserMoneryAdnPayMonery(6);
                    }
                } else if (baseUserBean.getSex() == 1 && baseUserBean.getCertification() == 1) {
                    if (userBean.getIsChat() == 1) {
                        Intent intent = new Intent(getApplication(), InvitationActivity.class);
                        intent.putExtra("userId", String.valueOf(userBean.getId()));
                        startActivity(intent);
                    } else {
                        mPresenter.getUserMoneryAdnPayMonery(6);
                    }
                } else {
                    JudgmentDialog dialog = JudgmentDialog.newInstance(baseUserBean);
                    dialog.show(getSupportFragmentManager(), JudgmentDialog.class.getSimpleName());
                }
                break;
        }
    }

    /**
     * 备注对话框
     */
    private void shownRemarkDialog() {
        RemarkFragmentDialog dialog = RemarkFragmentDialog.newInstance(remarkName);
        dialog.setRemarkDialogInterface(mark -> ((UserDetailPresentder) mPresenter).setMark(String.valueOf(userBean.getId()), mark));
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * 提示添加黑名单
     */
    private void shownBlackDialog() {
        YJLog.i("info", "d1=========");
        // show() runs before setContentView so the AlertDialog has finished its own layout setup
        // and does not replace the custom layout. The dialog cannot be cancelled and has a
        // transparent background, so it closes only through its two buttons.
        AlertDialog alertDialog = new AlertDialog.Builder(UserDetailsActivity.this).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_black_details);
        RelativeLayout ryPay = window.findViewById(R.id.ry_pay);
        RelativeLayout ryClose = window.findViewById(R.id.ry_close);
        ryPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request; the result is handled in
                // setBlackList, which closes the page.
                alertDialog.dismiss();
                // 黑名单
                mPresenter.setBlackList(String.valueOf(userBean.getId()));
            }
        });
        ryClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}

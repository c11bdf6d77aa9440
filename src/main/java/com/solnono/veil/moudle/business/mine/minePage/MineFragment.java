/*
 * Shows the signed-in user's own profile page: cached profile fields from preferences fill the
 * header, the photo album fills a four-column grid, and each menu row opens another screen or
 * starts a request. Requests go through ServerHelper or OkHttpUtils with this fragment as the
 * HttpCallback, each tagged with a request code that onSuccess switches on, and several handlers
 * start the next request, so an album load (1015) leads to the counts request (1056) and then the
 * activity request (1067). The fields imagePaths, list and pbs are kept index-aligned, with the
 * "paizhao" entry as a trailing add tile, and mUploading blocks the picker while a batch upload is
 * pending. The avatar flow runs from the camera permission through a bottom dialog to the camera
 * or gallery, then a crop, a compressed upload (1003) and the header update (2007). EventBus is
 * registered in onCreateView and the broadcast receiver in onViewCreated, and onDestroy undoes
 * both.
 */
package com.solnono.veil.moudle.business.mine.minePage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.CheckFace;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.PersonalParamsBean;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.db.bean.PhotoEntity;
import com.solnono.veil.db.bean.ShareRedBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.gallery.GalleryActivity;
import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.chat.chatpage.RoomChatActivity;
import com.solnono.veil.moudle.business.find.function.details.DetailsActivity;
import com.solnono.veil.moudle.business.mine.function.AuthenticationActivity;
import com.solnono.veil.moudle.business.mine.function.BlackListActivity;
import com.solnono.veil.moudle.business.mine.function.BroadCastActivity;
import com.solnono.veil.moudle.business.mine.function.EditActivity;
import com.solnono.veil.moudle.business.mine.function.EvaluateActivity;
import com.solnono.veil.moudle.business.mine.function.HistoryActivity;
import com.solnono.veil.moudle.business.mine.function.MemberActivity;
import com.solnono.veil.moudle.business.mine.function.MemberDiscountActivity;
import com.solnono.veil.moudle.business.mine.function.MyDynamicActivity;
import com.solnono.veil.moudle.business.mine.function.MyJoinActivity;
import com.solnono.veil.moudle.business.mine.function.MyLikeActivity;
import com.solnono.veil.moudle.business.mine.function.PrivacyActivity;
import com.solnono.veil.moudle.business.mine.function.RealPersonAuthActivity;
import com.solnono.veil.moudle.business.mine.function.SettingActivity;
import com.solnono.veil.moudle.business.mine.function.WalletActivity;
import com.solnono.veil.moudle.business.share.ShareActivitiActivity;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.ImageUtil;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.interfaceListener.LubanFileCallBack;
import com.solnono.veil.tools.interfaceListener.OnMultiClickListener;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.net.httptool.MyStringCallback;
import com.solnono.veil.tools.okhttputils.OkHttpUtils;
import com.solnono.veil.tools.view.auxViews.CellLayout;
import com.solnono.veil.tools.view.auxViews.MyGridView;
import com.solnono.veil.tools.view.dialog.LoadingDialog;
import com.solnono.veil.tools.view.dialog.TipsDialog;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPickerIntent;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPreviewIntent;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;
import com.solnono.veil.tools.view.widget.CommonTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.app.Activity.RESULT_OK;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Implements PlatformActionListener so share results come back to onComplete, onError and
 * onCancel, and HttpCallback so every request started here reports to onSuccess with the request
 * code it was given.
 */
@SuppressLint("NonConstantResourceId")
public class MineFragment extends Fragment implements PlatformActionListener, HttpCallback {

    private static final String TAG = "MineFragment";
    private View view;
    private ImageView iv_head, iv_rz, iv_vip;
    private TextView tv_js_content, tv_name, tv_dizhi, tv_nian, tv_dian, tv_x, tv_zhiye, tv_rz;
    private LinearLayout ry_dz, ry_nx, ry_zhiye;
    private MyGridView gridView; //相册
    private CellLayout ry_mine_rz, ry_memner, ry_mine_fk,
            ry_qb, ry_mine_yhjf, ry_mine_version;
    /**
     * Local path of the last cropped avatar; set in the CROP_CHOOSE result and handed to
     * getHeadInfo, which saves it as the cached header path.
     */
    private String pathString = "";
    private RelativeLayout ry_rz, ry_photo_text;
    private View ry_mine_gb, ry_mine_hd, ry_mine_dt, ry_memner_zk, ry_memner_bm,
            ry_mine_pj, ry_mine_xh, ry_sz, ry_ys, ry_mine_hmd,
            ry_mine_lxkf, ry_mine_share;
    /**
     * Broadcast actions handled by mReceiver; other screens send them to make this page reload the
     * album, the profile or the member state, or to hand over picker results.
     */
    public static final String mSettingPhoto = "com.yunjin.panduola.setting.photo", mUpdata = "com.yunjin.panduola.updata.photo", mResultPhoto = "com.yunjin.panduola.refresh.photo_my_result", mMemberOrReChange = "com.yunjin.panduola.refresh.member_rechange";
    public static final String CERTIFICATION_SUCCESS = "COM.YUNJIN.PANDUOLA.CERTIFICATION";
    //版本号
    private String versionName = "";
    /**
     * Image URLs for the album, rebuilt in onSuccess case 1015 in the same order as pbs; the
     * picker-result broadcast also replaces it.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * PhotoBean for each album photo, at the same index as its URL in imagePaths; the grid adapter
     * and the long-press delete read beans by grid position, so both lists must keep one order.
     */
    private ArrayList<PhotoBean> pbs = new ArrayList<>();
    private GridAdapter gridAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Request codes for startActivityForResult, each handled by a case in onActivityResult;
     * network request codes are separate plain numbers passed to ServerHelper.
     */
    public static final int UPDATE_USER_INFO_CODE = 111;
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private static final int CAPTURE_IMAGE_CAMERA = 100;
    private static final int IMAGE_STORE = 200;
    private static final int CROP_CHOOSE = 30;
    private static final int DELETE_HUODONG_RESULT = 2;
    /**
     * The list the grid adapter renders; after initView and loadAdpater it ends with the "paizhao"
     * sentinel that draws the add tile.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private YJSharedPreferences yjp;
    private int deletePosition = 0;
    /**
     * Current user profile; initData leaves it non-null, and EventBus action 1223 and response
     * 2023 replace it.
     */
    private BaseUserBean baseUserBean = null;
    /**
     * Set by loadAdpater when the list holds 9 entries (8 photos plus the sentinel); while true,
     * tapping the real-person row only shows a toast.
     */
    private boolean photoFull = false;
    /**
     * Result of the 1067 request; null means no activity to open, and a DELETE_HUODONG_RESULT
     * return clears it.
     */
    private DynamicBean dynamicBean1 = null;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater mInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers for EventBus here; onDestroy unregisters, so onGetMessage receives events for
        // the whole life of the fragment.
        EventBus.getDefault().register(this);
        return mInflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // initView must run first because initData and listener() write to the views it looks up.
        initView(view);
        initData();
        // Asks for storage and audio permissions when any are missing; the returned flag is only
        // stored.
        mPermission = checkPublishPermission();
        versionName = YJUtils.getAppMyVersionName(getActivity());
        //初始化事件监听
        listener();
        //注册广播
        regFilter();

        //先查真人认证的状态
        checkFaceStatue();
        //条件控制
        goneHyzx();
    }

    private SmartRefreshLayout smartRefreshLayout;
    private CommonTitleView mCommTitle;

    /**
     * Looks up all views, loads the cached avatar path, and sets up the album grid with its click,
     * long-press and adapter.
     */
    private void initView(View mView) {

        yjp = new YJSharedPreferences(getActivity());
        smartRefreshLayout = mView.findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh only; the refresh callback set in listener() posts message 0, which ends
        // in refreshData.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.autoRefresh();
        mCommTitle = mView.findViewById(R.id.mCommTitle);
        tv_js_content = mView.findViewById(R.id.tv_js_content);
        tv_name = (TextView) mView.findViewById(R.id.tv_name);//名字
        iv_rz = (ImageView) mView.findViewById(R.id.iv_rz);//真人认证的图标
        iv_vip = (ImageView) mView.findViewById(R.id.iv_vip);//会员的图标
        ry_dz = (LinearLayout) mView.findViewById(R.id.ry_dz);
        tv_dizhi = (TextView) mView.findViewById(R.id.tv_dizhi);
        ry_nx = (LinearLayout) mView.findViewById(R.id.ry_nx);
        tv_nian = (TextView) mView.findViewById(R.id.tv_nian);
        tv_dian = (TextView) mView.findViewById(R.id.tv_dian);
        tv_x = (TextView) mView.findViewById(R.id.tv_x);
        ry_zhiye = (LinearLayout) mView.findViewById(R.id.ry_zhiye);
        tv_zhiye = (TextView) mView.findViewById(R.id.tv_zhiye);
        ry_photo_text = (RelativeLayout) mView.findViewById(R.id.ry_photo_text);
        iv_head = (ImageView) mView.findViewById(R.id.iv_head);//头像
        ry_rz = (RelativeLayout) mView.findViewById(R.id.ry_rz);//认证
        tv_rz = (TextView) mView.findViewById(R.id.tv_rz);
        tv_rz.setTextColor(Color.parseColor("#A2AEB3"));
        ry_mine_rz = (CellLayout) mView.findViewById(R.id.ry_mine_rz);//认证的说明
        ry_memner = (CellLayout) mView.findViewById(R.id.ry_memner);//会员
        ry_qb = (CellLayout) mView.findViewById(R.id.ry_qb);
        ry_ys = (View) mView.findViewById(R.id.ry_ys);
        gridView = (MyGridView) mView.findViewById(R.id.gridView);
        // Four columns, so the 8 photos plus the add tile fill three rows, e.g. 5 photos plus the
        // tile make 6 cells over two rows.
        gridView.setNumColumns(4);

        // Shows the cached local avatar path at once, before initData loads the server copy by
        // header image id.
        if (!YJUtils.isBlankOrNull(yjp.getUserHeader())) {
            Glide.with(getActivity()).load(yjp.getUserHeader()).into(iv_head);
        }
        ry_mine_gb = mView.findViewById(R.id.ry_mine_gb);
        ry_mine_hd = mView.findViewById(R.id.ry_mine_hd);
        ry_mine_dt = mView.findViewById(R.id.ry_mine_dt);
        ry_memner_zk = mView.findViewById(R.id.ry_memner_zk);
        ry_memner_bm = mView.findViewById(R.id.ry_memner_bm);
        ry_mine_pj = mView.findViewById(R.id.ry_mine_pj);
        ry_mine_xh = mView.findViewById(R.id.ry_mine_xh);
        ry_mine_fk = (CellLayout) mView.findViewById(R.id.ry_mine_fk);
        ry_mine_hmd = mView.findViewById(R.id.ry_mine_hmd);
        ry_mine_yhjf = (CellLayout) mView.findViewById(R.id.ry_mine_yhjf);
        ry_sz = mView.findViewById(R.id.ry_sz);
        ry_mine_share = mView.findViewById(R.id.ry_mine_share);
        ry_mine_lxkf = mView.findViewById(R.id.ry_mine_lxkf);
        ry_mine_version = mView.findViewById(R.id.ry_mine_version);
        String version = YJUtils.getVersionName(getActivity());
        ry_mine_version.setInfoValue(version);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is the imagePaths string from GridAdapter.getItem, either an image URL
                // or the "paizhao" sentinel.
                String item = (String) parent.getItemAtPosition(position);
                YJLog.i("info", "imagePaths_x==========" + item + "---->" + mUploading);
                if ("paizhao".equals(item)) {
                    // While mUploading is set (between the picker-result broadcast and the 10144
                    // or 1015 response, or EventBus 1222) the add tile does nothing, so a second
                    // batch cannot start.
                    if (!mUploading) {
                        PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
                        intent.setStringType("01");
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowCarema(true);
                        // The picker may add only up to 8 photos in total, e.g. with 5 photos
                        // already in pbs it allows 3 more.
                        intent.setMaxTotal(8 - pbs.size());
                        intent.setSelectedPaths(imagePaths);
                        startActivityForResult(intent, REQUEST_CAMERA_CODE);
                    }
                } else {
                    // Taps that Util.isFastDoubleClick(1000) rejects are dropped, so one tap opens
                    // one preview.
                    if (!Util.isFastDoubleClick(1000)) {
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(getActivity());
                        intent.setCurrentItem(position);
                        intent.setPhotoPaths(imagePaths);
                        intent.setPhotoBeans(pbs);
                        intent.setPreType("01");
                        // The preview result code REQUEST_PREVIEW_CODE is only logged in
                        // onActivityResult; album changes arrive through the broadcasts instead.
                        startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                    }
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                // Long-press on the add tile does nothing; on a photo it asks for confirmation
                // before deleting.
                if (!"paizhao".equals(item)) {
                    try {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle("确定删除此张照片?")
                                .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        if (YJUtils.validateInternet(getActivity())) {
                                            // Grid position is used as the pbs index, which holds
                                            // because the sentinel sits after all photos.
                                            PhotoBean bean = pbs.get(position);
                                            if (bean == null) return;

                                            // Real-person photos are deleted with code 2022, whose
                                            // success handler also reloads the face state and the
                                            // user info; other photos use 1018, which only reloads
                                            // the album.
                                            if (bean.getIsPeople() == 1) {
                                                deleteImage(bean.getImgId(), bean.getPhotoId(), 2022);
                                            } else {
                                                deleteImage(bean.getImgId(), bean.getPhotoId(), 1018);
                                            }
                                        }

                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.cancel();
                                    }
                                }).create();
                        Window window = dialog.getWindow();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                        // The dialog is widened to 95% of the screen, e.g. 1080 px wide gives
                        // (int) 1026.0 = 1026 px.
                        int width = outMetrics.widthPixels;
                        // 设置宽度
                        WindowManager.LayoutParams p = window.getAttributes();
                        p.width = (int) (width * 0.95);
                        p.gravity = Gravity.CENTER;
                        window.setAttributes(p);
                        dialog.show();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // Returning true marks the long press as consumed, so the normal item click
                // (preview) does not also fire.
                return true;
            }
        });
        // Until the first album response the grid holds only the add tile.
        this.imagePaths.add("paizhao");
        gridAdapter = new GridAdapter(imagePaths, pbs);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * Fills the header from the profile JSON cached in preferences, styling the tags by sex (0 or
     * 1) and loading the avatar by image id.
     */
    private void initData() {
        Gson gson = GsonUtils.getInstance();
        // Falls back to the application's preferences when yjp has not been created yet.
        if (yjp == null)
            yjp = YJApplication.getInstance().getSp();
        baseUserBean = gson.fromJson(yjp.getUserBasicData(), BaseUserBean.class);
        // With nothing stored, fromJson returns null and an empty bean is used, so the checks
        // below see default values (0 and null).
        if (baseUserBean == null) {
            baseUserBean = new BaseUserBean();
        }
        if (!YJUtils.isBlankOrNull(baseUserBean.getNickName())) {
            tv_name.setText(baseUserBean.getNickName());
        } else {
            tv_name.setText("暂无数据");
        }
        // Certification 0 hides the badge and 1 shows it; any other value leaves its visibility
        // unchanged.
        if (baseUserBean.getCertification() == 0) {
            iv_rz.setVisibility(View.GONE);
        } else if (baseUserBean.getCertification() == 1) {
            iv_rz.setVisibility(View.VISIBLE);
        }
        // Sex 0 branch: vip 1 shows the member icon and label, while vip 0 and 2 hide the icon.
        if (baseUserBean.getSex() == 0) {
            if (baseUserBean.getVip() == 0) {
                iv_vip.setVisibility(View.GONE);
            } else if (baseUserBean.getVip() == 1) {
                iv_vip.setVisibility(View.VISIBLE);
                ry_memner.setInfoValue("尊贵会员");
            } else if (baseUserBean.getVip() == 2) {
                iv_vip.setVisibility(View.GONE);
            }
            //控制地址的颜色
            tv_dizhi.setTextColor(getResources().getColor(R.color.login_color));
            //年龄的文字颜色
            tv_nian.setTextColor(getResources().getColor(R.color.login_color));
            tv_dian.setTextColor(getResources().getColor(R.color.login_color));
            //星座的文字颜色
            tv_x.setTextColor(getResources().getColor(R.color.login_color));
            //职业的文字颜色
            tv_zhiye.setTextColor(getResources().getColor(R.color.login_color));
            //城市
            ry_dz.setVisibility(View.VISIBLE);
            //年龄
            ry_nx.setVisibility(View.VISIBLE);
            //职业
            ry_zhiye.setVisibility(View.VISIBLE);
            if (!YJUtils.isBlankOrNull(baseUserBean.getAddress())) {
                tv_dizhi.setText(baseUserBean.getAddress());
            } else {
                tv_dizhi.setText("暂无城市数据");
            }
            // String.valueOf of the numeric age is checked, so the age text is shown with its
            // suffix.
            if (!YJUtils.isBlankOrNull(String.valueOf(baseUserBean.getAge()))) {
                tv_nian.setText(baseUserBean.getAge() + "岁");
            } else {
                tv_nian.setText("暂无年龄数据");
            }
            if (!YJUtils.isBlankOrNull(String.valueOf(baseUserBean.getAge()))) {
                tv_nian.setText(baseUserBean.getAge() + "岁");
            } else {
                tv_nian.setText("暂无年龄数据");
            }

            if (!YJUtils.isBlankOrNull(baseUserBean.getConstellation())) {
                tv_x.setText(baseUserBean.getConstellation());
            } else {
                tv_x.setText("暂无星座数据");
            }
            // In this branch a missing job hides the whole job row instead of showing a
            // placeholder.
            if (!YJUtils.isBlankOrNull(baseUserBean.getJob())) {
                tv_zhiye.setText(baseUserBean.getJob());
            } else {
                ry_zhiye.setVisibility(View.GONE);
            }
        } else if (baseUserBean.getSex() == 1) {
            iv_vip.setVisibility(View.GONE);
            ry_dz.setBackground(getResources().getDrawable(R.drawable.shape_ax_nv_bg));
            tv_dizhi.setTextColor(getResources().getColor(R.color.fen_text_color));
            ry_nx.setBackground(getResources().getDrawable(R.drawable.shape_ax_nv_bg));
            tv_nian.setTextColor(getResources().getColor(R.color.fen_text_color));
            tv_dian.setTextColor(getResources().getColor(R.color.fen_text_color));
            tv_x.setTextColor(getResources().getColor(R.color.fen_text_color));
            ry_zhiye.setBackground(getResources().getDrawable(R.drawable.shape_ax_nv_bg));
            tv_zhiye.setTextColor(getResources().getColor(R.color.fen_text_color));
            //城市
            ry_dz.setVisibility(View.VISIBLE);
            //年龄
            ry_nx.setVisibility(View.VISIBLE);
            //职业
            ry_zhiye.setVisibility(View.VISIBLE);
            if (!YJUtils.isBlankOrNull(baseUserBean.getAddress())) {
                tv_dizhi.setText(baseUserBean.getAddress());
            } else {
                tv_dizhi.setText("暂无城市数据");
            }
            if (!YJUtils.isBlankOrNull(String.valueOf(baseUserBean.getAge()))) {
                tv_nian.setText(baseUserBean.getAge() + "岁");
            } else {
                tv_nian.setText("暂无数据");
            }
            if (!YJUtils.isBlankOrNull(baseUserBean.getConstellation())) {
                tv_x.setText(baseUserBean.getConstellation());
            } else {
                tv_x.setText("暂无数据");
            }
            if (!YJUtils.isBlankOrNull(baseUserBean.getJob())) {
                tv_zhiye.setText(baseUserBean.getJob());
                ry_zhiye.setVisibility(View.VISIBLE);
            } else {
                tv_zhiye.setText("暂无数据");
                ry_zhiye.setVisibility(View.GONE);
            }
        }
        // Header image id 0 means no server avatar, so the cached local one from initView stays;
        // otherwise the image is loaded from the image endpoint by id.
        if (baseUserBean.getHeaderImgId() != 0) {
            String userImage = "http://api.example/server/app/common/image/get?id=" + baseUserBean.getHeaderImgId();
            GlideUtil.getInstance().loadHeadImage(getContext(), iv_head, userImage);
        }

    }

    /**
     * Wires the refresh callback and every click handler on the page.
     */
    private void listener() {

        // Photo warning text comes from the parameters cached in MMKV under "MY_PARAM_INFO"; when
        // none are cached the text view keeps its layout value.
        PersonalParamsBean object = MmkvUtils.getInstance().getObject("MY_PARAM_INFO", PersonalParamsBean.class);
        if (object != null) {
            tv_js_content.setText(object.getPhotoWarn());
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshing posts message 0 to handler, whose handleMessage calls refreshData.
                Message message = handler.obtainMessage(0, null);
                handler.sendMessage(message);
            }
        });
        //头像
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Util.isFastDoubleClick(1000)) {
                    // Opens the avatar source dialog only after the camera permission check in
                    // sendPermission.
                    sendPermission();
                }
            }
        });
        //跳转到编辑资料
        mCommTitle.btnTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(getActivity(), EditActivity.class);
                startActivity(intent);
            }
        });

        //真人认证
        ry_mine_rz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The passed state is read from tv_rz's text, which onSuccess case 2005 sets when
                // the face state is 2; a passed user opens RealPersonAuthActivity, a full album
                // gets a toast, and anyone else opens AuthenticationActivity.
                if (ry_mine_rz != null && "恭喜你，已经通过了真人认证！".equals(tv_rz.getText().toString())) {
                    Intent intent = new Intent(getActivity(), RealPersonAuthActivity.class);
                    intent.putExtra("from", "MineFragment");
                    startActivity(intent);
                } else if (photoFull) {
                    ToastUtils.show(getResources().getString(R.string.photofull), 1);
                } else {
                    Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                    startActivity(intent);
                }
            }
        });

//会员
        ry_memner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MemberActivity.class);
                startActivity(intent);
            }
        });

//隐私
        ry_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                startActivity(intent);
            }
        });
//广播
        ry_mine_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BroadCastActivity.class);
                startActivity(intent);
            }
        });
//活动
        ry_mine_hd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Util.isFastDoubleClick(1000)) {
                    // dynamicBean1 comes from the 1067 response; the details screen is opened for
                    // a result so that DELETE_HUODONG_RESULT can clear it.
                    if (dynamicBean1 != null) {
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("dynamicBean", dynamicBean1);
                        intent.putExtra("type", "05");
                        startActivityForResult(intent, DELETE_HUODONG_RESULT);
                    } else {
                        Toast.makeText(getActivity(), "您还未发布活动", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
//动态
        ry_mine_dt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), MyDynamicActivity.class);
                // MyDynamicActivity gets index "02" and the cached user id.
                intent.putExtra("mIndex", "02");
                intent.putExtra("userId", yjp.getUserId());
                startActivity(intent);

            }
        });
//折扣
        ry_memner_zk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MemberDiscountActivity.class);
                startActivity(intent);
            }
        });
//我的报名
        ry_memner_bm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyJoinActivity.class);
                startActivity(intent);
            }
        });
//钱包
        ry_qb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WalletActivity.class);
                startActivity(intent);
            }
        });
//评价
        ry_mine_pj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EvaluateActivity.class);
                startActivity(intent);
            }
        });
//喜欢
        ry_mine_xh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyLikeActivity.class);
                startActivity(intent);
            }
        });
//历史访客
        ry_mine_fk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sex 1 needs certification and sex 0 needs vip to open the visitor list, e.g. sex
                // 0 with vip 2 passes and opens HistoryActivity, while sex 0 with vip 0 gets the
                // toast.
                if (baseUserBean.getSex() == 1 && baseUserBean.getCertification() == 0) {
                    Toast.makeText(getActivity(), "您还未认证 无法查看历史访客", Toast.LENGTH_SHORT).show();
                } else if (baseUserBean.getSex() == 0 && baseUserBean.getVip() == 0) {
                    Toast.makeText(getActivity(), "您还不是会员 无法查看历史访客", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), HistoryActivity.class);
                    startActivity(intent);
                }
            }
        });
//黑名单
        ry_mine_hmd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BlackListActivity.class);
                startActivity(intent);
            }
        });
//一键恢复
        ry_mine_yhjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before calling doRecover, whose response (2009) resets the
                // count shown on this row.
                new AlertDialog.Builder(getActivity())
                        .setTitle("确定一键恢复吗?")
                        .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                doRecover();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }).show();

            }
        });

        ry_sz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
//分享
        ry_mine_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares through jumpHuoDong, which opens the campaign screen when a share
                // campaign is running and the plain share dialog otherwise.
                jumpHuoDong();
            }
        });
        ry_mine_lxkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the customer-service avatar opens the service chat (1092)
                detail(1092);
            }
        });
//版本更新
        ry_mine_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a manual upgrade check through the Beta API.
                Beta.checkUpgrade(true, false);
            }
        });

        // Shown instead of the grid when the album is empty (see case 1015) and opens the same
        // multi-select picker as the add tile.
        ry_photo_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
                intent.setStringType("01");
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true);
                intent.setMaxTotal(8 - pbs.size());
                intent.setSelectedPaths(imagePaths);
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
            }
        });
    }

    /**
     * Shows a loading dialog while the share campaign is fetched, then opens ShareActivitiActivity
     * or the share dialog.
     */
    private void jumpHuoDong() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        mLoadingDialog.show();

        // Observed with this fragment as lifecycle owner, so the callback runs only while the
        // fragment's lifecycle is active.
        Api.request().getShareRedBean().observe(MineFragment.this, response -> {
            mLoadingDialog.dismiss();

            // Response code 99999 is treated the same as no running campaign and goes straight to
            // the share dialog.
            if (response.code == 99999) {
                //没有活动
                showBottomShareDialog();
                return;
            }

            BaseRespon<ShareRedBean> body = response.getBody();
            if (body.isResult()) {
                ShareRedBean data = body.getData();
                // Only isStart 1 opens the campaign screen, passing the bean under
                // ShareActivitiActivity's simple class name; a false result or any other isStart
                // value falls back to the share dialog.
                if (data.getIsStart() == 1) {
                    //有活动
                    startActivity(new Intent(getContext(), ShareActivitiActivity.class).putExtra(ShareActivitiActivity.class.getSimpleName(), data));

                } else {
                    //没有活动
                    showBottomShareDialog();
                }

            } else {
                //没有活动
                showBottomShareDialog();

            }

        });
    }

    /**
     * Opens the avatar source dialog when the camera permission is already granted; otherwise it
     * only requests it with code 11, and the user taps again after granting.
     */
    private void sendPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 11);
        } else {
            showBottomDialog();
        }
    }

    /**
     * Reloads the album (1015) and the face state (2005); without network it stops the refresh
     * spinner at once, since otherwise the 1015 response is what stops it.
     */
    private void refreshData() {
        if (YJUtils.validateInternet(getActivity())) {//刷新相册和相册状态
            showPhoto(yjp.getUserPhotoId(), 1015);
            checkFaceStatue();
        } else {
            smartRefreshLayout.finishRefresh();
        }

    }

    /**
     * Each request uses a new ServerHelper with this fragment as the callback, and the response
     * arrives in onSuccess under the given code.
     */
    private void showPhoto(String photoId, int requestCode) {
        new ServerHelper(getActivity(), this).showPhoto(photoId, requestCode);
    }

    /**
     * Sends the given value as the detail request; its response is handled by onSuccess case 1092.
     */
    private void detail(int imgId) {
        new ServerHelper(getActivity(), this).detail(imgId);
    }

    private void deleteImage(int imgId, int photoId, int requestCode) {
        new ServerHelper(getActivity(), this).deleteImage(imgId, photoId, requestCode);
    }

    /**
     * Created on the main thread, so refreshData runs there; onDestroy removes pending messages
     * and nulls the field.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                refreshData();
            }
        }
    };

    /**
     * Dispatches the broadcast actions registered in regFilter.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @SuppressLint("LongLogTag")
        @Override
        public void onReceive(Context context, Intent intent) {


            if (intent.getAction().equals(mResultPhoto)) {//刷新相册
                if (list != null && list.size() > 0) {
                    list.clear();
                }
                // The URL list is replaced by the picker's string result; the beans in the second
                // extra are what actually get uploaded.
                list = intent.getStringArrayListExtra("photo_select_string_result");
                ArrayList<PhotoBean> photoBeans = (ArrayList<PhotoBean>) intent.getSerializableExtra("photo_select_bean_result");
                if (YJUtils.validateInternet(getActivity())) {
                    if (photoBeans != null && photoBeans.size() > 0) {
                        mUploading = true;
                        for (int i = 0; i < photoBeans.size(); i++) {
                            // Only the last bean uses 10144, whose success clears mUploading and
                            // reloads the album; e.g. 3 beans send 1014, 1014 and 10144.
                            if (i == photoBeans.size() - 1) {
                                YJLog.i("info", "最后一个=========");
                                uploadImage(photoBeans.get(i).getImgId(), yjp.getUserPhotoId(), 0, 0, 10144);
                            } else {
                                YJLog.i("info", "不是最后一个=========");
                                uploadImage(photoBeans.get(i).getImgId(), yjp.getUserPhotoId(), 0, 0, 1014);
                            }
                        }
                    } else {
                        // An empty selection shows a toast and leaves mUploading unchanged.
                        Toast.makeText(getActivity(), "图片不能为空", Toast.LENGTH_SHORT).show();
                    }

                }

            } else if (intent.getAction().equals(mSettingPhoto)) {//刷新相册
                YJLog.i("info", "刷新相册=========");
                if (YJUtils.validateInternet(getActivity())) {
                    showPhoto(yjp.getUserPhotoId(), 1015);
                }

            } else if (intent.getAction().equals(mUpdata)) {//刷新资料
                YJLog.i("info", "刷新相册=========");
                initData();

            } else if (CERTIFICATION_SUCCESS.equals(intent.getAction())) {//认证成功后刷新
                // Skipped once the fragment is detached, since the reloads touch its views and
                // activity.
                if (!isDetached()) {
                    showPhoto(yjp.getUserPhotoId(), 1015);
                    initData();
                    checkFaceStatue();
                }

            } else if (intent.getAction().equals(mMemberOrReChange)) {
                // Goes through the normal refresh path: refresh callback, handler message 0, then
                // refreshData.
                smartRefreshLayout.autoRefresh();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when regFilter ran, because unregistering a receiver that was never
        // registered throws.
        if (isRegFilter) {
            getActivity().unregisterReceiver(mReceiver); //解注册广播
        }

        if (handler != null) {
            // Removing pending messages keeps a queued refresh from running after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
    }


    private boolean mPermission = false;
    private boolean mUploading = false;

    /**
     * 真人认证状态 网络请求
     */
    public void checkFaceStatue() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/server/app/user/face/getState")
                .build().execute(new MyStringCallback(getActivity(), this, 2005));
    }

    /**
     * Runs on the main thread, so every case may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel api) {
        switch (api.getAction()) {
            case 1228:
                initData();
                break;
            case 1219:
            case 1220:
                if (YJUtils.validateInternet(getActivity())) {
                    // Actions 1219 and 1220 reload the wallet, visitor and burn counts (1056),
                    // which also reloads the activity (1067).
                    showHistoryCount(1056);
                }
                break;
            case 1222:
                // Only a 1222 event whose target is this class clears mUploading.
                if (MineFragment.class.equals(api.getTarget())) {
                    mUploading = false;
                }
                break;
            case 1214:
                //开通会员
                iv_vip.setVisibility(View.VISIBLE);
                ry_memner.setInfoValue("尊贵会员");
                if (YJUtils.validateInternet(getActivity())) {
                    refreshData();
                }
                break;
            case 1223:
                //更新用户信息
                Object data = api.getData();
                if (data != null) {
                    // Action 1223 replaces the profile bean without refreshing the views; later
                    // initData calls re-read preferences instead.
                    baseUserBean = (BaseUserBean) data;
                }
                break;
        }

    }

    private boolean isRegFilter = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Output URI of the camera shot; null marks the gallery as the source, which startPhotoZoom
     * checks in its fallback.
     */
    private Uri fileUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YJLog.i("info", "wk1============" + resultCode);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    YJLog.i("info", "ww1============");
                    break;
                case REQUEST_PREVIEW_CODE:
                    YJLog.i("info", "ww2============");
                    break;
                case CAPTURE_IMAGE_CAMERA:
                    YJLog.i("info", "ww3============");
                    // The camera wrote its photo to fileUri through EXTRA_OUTPUT, so that file is
                    // cropped next.
                    startPhotoZoom(fileUri);

                    break;
                case IMAGE_STORE:
                    // Only the first selected media item is used; an empty or missing selection
                    // returns without cropping.
                    ArrayList<LocalMedia> localMedias = data.getParcelableArrayListExtra("select_result");
                    if (localMedias == null || localMedias.isEmpty()) return;

                    LocalMedia localMedia = localMedias.get(0);
                    if (localMedia == null) return;

                    String cropPath = localMedia.getUploadPath();
                    File toFile = new File(cropPath);
                    Uri resultUri = Uri.fromFile(toFile);
                    startPhotoZoom(resultUri);

                    break;
                case CROP_CHOOSE:
                    // The crop screen wrote its output to cropUri, which startPhotoZoom created
                    // before launching it.
                    Glide.with(getContext()).load(cropUri.getPath()).into(iv_head);
                    pathString = cropUri.getPath();
                    if (YJUtils.verifyNetwork(getActivity())) {
                        // The cropped file is compressed and uploaded with code 1003, whose
                        // success saves the header and calls updateHeadImg.
                        upLoadImage("0", pathString, 1003);
                    } else {
                        Toast.makeText(getActivity(), "网络未连接，请设置网络", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case UPDATE_USER_INFO_CODE://更新用户信息
                    initData();
                    break;
                case DELETE_HUODONG_RESULT:
                    dynamicBean1 = null;
                    break;
            }
        }
    }

    private Uri cropUri;

    /**
     * Compresses the file through FileUtil.lubanFilezip and uploads the result with the original
     * path and the money flag; the response comes to onSuccess under requestCode.
     */
    private void upLoadImage(String moneyImg, String path, int requestCode) {
        //对服务器图片上传进行压缩
        FileUtil.lubanFilezip(new File(path), new LubanFileCallBack<File>() {
            @Override
            public void callback(File file) {
                new ServerHelper(getActivity(), MineFragment.this).upLoadZipImage(moneyImg, path, file, requestCode);
            }
        });

    }

    /**
     * Rebuilds imagePaths from list with the sentinel moved to the end, e.g. [a, b, paizhao]
     * becomes [a, b] and then [a, b, paizhao], and installs a new adapter.
     */
    private void loadAdpater(ArrayList<String> list, ArrayList<PhotoBean> pbs) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // remove(Object) drops only the first "paizhao", so a list with one sentinel ends with
        // exactly one after the add.
        list.remove("paizhao");
        list.add("paizhao");
        imagePaths.addAll(list);
        // 9 entries means 8 photos plus the sentinel, the most the picker allows.
        photoFull = list.size() == 9;
        gridAdapter = new GridAdapter(imagePaths, pbs);
        gridView.setAdapter(gridAdapter);
        try {
            JSONArray array = new JSONArray(imagePaths);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Registers mReceiver for all five actions through Util.registerReceiver and records it so
     * onDestroy knows to unregister.
     */
    private void regFilter() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MineFragment.mResultPhoto);
        intentFilter.addAction(MineFragment.mSettingPhoto);
        intentFilter.addAction(MineFragment.mUpdata);
        intentFilter.addAction(MineFragment.mMemberOrReChange);
        intentFilter.addAction(CERTIFICATION_SUCCESS);
        Util.registerReceiver(getActivity(), mReceiver, intentFilter);
        isRegFilter = true;
    }

    /**
     * Bottom-anchored dialog with full-width layout offering the camera, the gallery or cancel;
     * each button dismisses it.
     */
    private void showBottomDialog() {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View contentView = View.inflate(getActivity(), R.layout.dialog_custom_layout, null);
        bottomDialog.setContentView(contentView);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        bottomDialog.show();
        bottomDialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicFrom(CAPTURE_IMAGE_CAMERA);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicFrom(IMAGE_STORE);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Bottom-anchored dialog with one button per share platform; each button dismisses the dialog
     * and calls shareInfo with that platform.
     */
    private void showBottomShareDialog() {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View contentView = View.inflate(getActivity(), R.layout.dialog_share_layout, null);
        bottomDialog.setContentView(contentView);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        bottomDialog.show();
        // Reports the privacy-policy consent to MobSDK before any ShareSDK platform is used.
        MobSDK.submitPolicyGrantResult(true, null);


        bottomDialog.findViewById(R.id.ry_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                shareInfo(wechat);
            }
        });
        bottomDialog.findViewById(R.id.ry_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Platform wechatmoments = ShareSDK.getPlatform(WechatMoments.NAME);
                shareInfo(wechatmoments);
            }
        });
        bottomDialog.findViewById(R.id.ry_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                shareInfo(sinaWeibo);
            }
        });
        bottomDialog.findViewById(R.id.ry_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                shareInfo(qq);
            }
        });
    }

    /**
     * 调用系统相机和相册
     *
     * @param requestCode 相机：CAPTURE_IMAGE_CAMERA 相册：IMAGE_STORE
     */
    private void getPicFrom(int requestCode) {
        switch (requestCode) {
            // The camera writes straight to a new file from createCoverUri, so the full-size image
            // is in fileUri when the result comes back.
            case CAPTURE_IMAGE_CAMERA:
                fileUri = createCoverUri("");
                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri outputUri = fileUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断是7.0
                    outputUri = FileProvider.getUriForFile(getActivity(), "com.solnono.veil.fileprovider", new File(fileUri.getPath()));
                    intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                startActivityForResult(intent1, CAPTURE_IMAGE_CAMERA);
                break;
            case IMAGE_STORE:
                // Clearing fileUri marks the gallery source, which the crop fallback in
                // startPhotoZoom uses to compress the file before upload.
                fileUri = null;
                Intent intent = new Intent(getContext(), GalleryActivity.class);
                intent.putExtra("select_mode", 2);
                intent.putExtra("showCamera", true);
                startActivityForResult(intent, IMAGE_STORE);
                break;
        }
    }

    /**
     * On Android 6.0 and later collects whichever of storage and audio permission is missing and
     * requests them with code 2, returning false in that case; below 6.0 it returns true.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }


            if (permissions.size() != 0) {

                ActivityCompat.requestPermissions(getActivity(),
                        permissions.toArray(new String[0]),
                        2);
                return false;
            }

        }

        return true;
    }

    /**
     * 生成拍照得到的图片地址
     */
    private Uri createCoverUri(String type) {
        String filename;
        filename = YJUtils.getUUID() + type + ".jpg";
        File filesDir = getContext().getExternalFilesDir("panduola");
        if (!filesDir.exists()) {
            filesDir.mkdir();
        }
        File file = new File(filesDir, filename);
        // Only below KitKat does the external files directory need the storage permission; there a
        // missing permission triggers the request and null is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            return null;
        }
        try {
            // Any existing file with that name is deleted so the camera or crop writes a fresh
            // one; a failure here only shows a toast and the URI is still returned.
            if (file.exists()) {//每次替换旧文件
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "设置头像失败", Toast.LENGTH_SHORT).show();
        }
        return Uri.fromFile(file);
    }

    /**
     * Posts the new header image id with the bearer token; the response is handled by onSuccess
     * case 2007, which saves the returned profile.
     */
    public void updateHeadImg(int headerId) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/server/app/perCenter/personal/updateHeadImg")
                .addParams("headerImgId", headerId + "")
                .build().execute(new MyStringCallback(getActivity(), this, 2007));
    }

    /**
     * Launches the system crop action with a 1:1 ratio and 550×550 output written to a new
     * cropUri; when no app handles it, the uncropped image is shown and uploaded directly.
     */
    public void startPhotoZoom(Uri uri) {
        cropUri = createCoverUri("_crop");
        Intent intent = new Intent("com.android.camera.action.CROP");
        // On 7.0 and later the source is passed as a FileProvider URI with read access, while the
        // output stays the file URI in cropUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断是7.0
            File file = new File(uri.getPath());
            uri = FileProvider.getUriForFile(getActivity(), "com.solnono.veil.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 550);
        intent.putExtra("aspectY", 550);
        intent.putExtra("outputX", 550);
        intent.putExtra("outputY", 550);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        //裁剪的图不能返回数据，返回的数据太大会抛异常
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, CROP_CHOOSE);
        } else {
            Log.i(TAG, "startPhotoZoom: " + ImageUtil.getAbsolutePath(getContext(), uri));
            String absolutePath = ImageUtil.getAbsolutePath(getContext(), uri);
            Glide.with(getContext()).load(uri).into(iv_head);
            // In the fallback a gallery image (fileUri null) is compressed here before
            // upLoadImage, while a camera shot is uploaded by its path directly.
            if (fileUri == null) {  //选择的本地相册
                FileUtil.lubanFilezip(new File(absolutePath), new LubanFileCallBack<File>() {
                    @Override
                    public void callback(File file) {
                        upLoadImage("0", file.getAbsolutePath(), 1003);
                    }
                });
            } else {
                upLoadImage("0", absolutePath, 1003);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            YJLog.i("info", "MineFragment1=================");
        } else {
            YJLog.i("info", "MineFragment1=================");
            initData();
        }
    }

    /**
     * Shares a webpage with the app title, text and launcher icon; QQ takes the link as the title
     * URL and the other platforms as the plain URL, and results come back to this listener.
     */
    private void shareInfo(Platform platform) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle("面纱分享");
        shareParams.setText("在面纱，高质量的交友\n来面纱，不一样的生活!");
        shareParams.setImageData(ImageUtil.drawableToBitmap(getResources().getDrawable(R.mipmap.ic_launcher)));
        if (TextUtils.equals(platform.getName(), QQ.NAME)) {
            shareParams.setTitleUrl("http://www.app.example/");
        } else {
            shareParams.setUrl("http://www.app.example/");
        }
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Share errors are only logged; no message is shown to the user.
        YJLog.i("info", "throwable==========" + throwable.toString());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("取消分享");
    }

    /**
     * 上传照片接口
     */
    private void uploadImage(int imgId, String photoId, int isPeople, int type, int requestCode) {
        new ServerHelper(getActivity(), this).uploadImage(imgId, photoId, isPeople, type, requestCode);
    }

    /**
     * 用户一键恢复
     */
    public void doRecover() {
        OkHttpUtils.post().addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/server/app/perCenter/photo/recover")
                .build().execute(new MyStringCallback(getActivity(), this, 2009));
    }

    private void showHistoryCount(int requestCode) {
        new ServerHelper(getActivity(), this).showHistoryCount(requestCode);
    }

    /**
     * Every response from this fragment's requests arrives here and is routed by request code;
     * several cases start the next request.
     */
    @Override
    public void onSuccess(String response, int requestCode) {
        switch (requestCode) {
            case 1003://更新头像
                try {
                    Toast.makeText(getActivity(), "上传头像成功", Toast.LENGTH_SHORT).show();
                    // Saves the local path as the header and shows the server copy, then tells the
                    // server to use the returned id as the header (2007), sending 0 when the
                    // response has no id.
                    getHeadInfo(response, pathString);
                    JSONObject jsonObject = new JSONObject(response);
                    int userHeaderId = jsonObject.has("id") && jsonObject.get("id") != null ? jsonObject.getInt("id") : 0;
                    updateHeadImg(userHeaderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1014:
                YJLog.i("MineFragment", "onSuccess:上传图片 " + response);
                Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                break;
            case 10144:
                YJLog.i("MineFragment", "onSuccess:上传最后一张图片 " + response);
                // The last upload of a batch clears the flag and reloads the album so the new
                // photos appear.
                mUploading = false;
                showPhoto(yjp.getUserPhotoId(), 1015);
                break;
            case 1015:
                YJLog.i("MineFragment", "onSuccess:相册数据 " + response);
                // Stops the refresh spinner and clears mUploading before parsing, so both happen
                // even when the response is empty.
                smartRefreshLayout.finishRefresh();
                mUploading = false;
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                //解析相册列表
                PhotoEntity entity = JSON.parseObject(response, PhotoEntity.class);
                if (entity == null) return;
                List<PhotoBean> data = entity.getList();
                // list and pbs are cleared and refilled in one loop so index i of each refers to
                // the same photo.
                if (list != null && list.size() > 0) {
                    list.clear();
                }
                if (pbs != null && pbs.size() > 0) {
                    pbs.clear();
                }
                //集合不为0才读取
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        PhotoBean photoBean = data.get(i);

                        //红包照片
                        if (photoBean.getMoneyImg() == 1) {
                            YJApplication.getInstance().getSp().saveUserHasHb(photoBean.getImgId() + "");
                        }


                        String imgid = "http://api.example/server/app/common/image/get?id=" + data.get(i).getImgId();
                        list.add(imgid);
                        pbs.add(photoBean);
                    }
                } else {
                    //没有红包
                    YJApplication.getInstance().getSp().saveUserHasHb("");
                }
                // The sentinel is appended after all photos; loadAdpater relies on it being there.
                list.add("paizhao");
                loadAdpater(list, pbs);

                //有照片时显示相册
                if (pbs != null && pbs.size() > 0) {
                    ry_photo_text.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                } else {
                    ry_photo_text.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                }
                // Chains the counts request (1056), which then chains the activity request (1067).
                if (YJUtils.validateInternet(getActivity())) {
                    showHistoryCount(1056);
                }
                //1是有奖励待领取
                if (entity.getIsTip() == 1) {
                    TipsDialog.newInstance("您有新的奖励待领取")
                            .setOnTipsConfirmListener(() -> {
                                startActivity(new Intent(getContext(), WalletActivity.class));
                            }).show(getChildFragmentManager(), TipsDialog.class.getName());
                }


                break;
            //删除照片
            case 1018:
                Toast.makeText(getActivity(), "已删除此张照片", Toast.LENGTH_SHORT).show();
                // Reloads the album; its 1015 response sets the grid and empty-text visibility
                // again from the fresh list.
                if (YJUtils.validateInternet(getActivity())) {
                    showPhoto(yjp.getUserPhotoId(), 1015);
                }
                if (pbs != null && pbs.size() > 0) {
                    ry_photo_text.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                } else {
                    ry_photo_text.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                }
                break;
            case 1056:
                YJLog.i("info", "data===========" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Missing keys default to 0, e.g. a response with only number 3 shows 0
                    // wallet, 3 visitors and 0 burns.
                    int wallet = jsonObject.has("wallet") ? jsonObject.getInt("wallet") : 0;
                    int number = jsonObject.has("number") ? jsonObject.getInt("number") : 0;
                    int firePeoples = jsonObject.has("firePeoples") ? jsonObject.getInt("firePeoples") : 0;
                    ry_qb.setInfoValue(wallet + "M币");
                    ry_mine_fk.setInfoValue("有" + number + "人查看了你");
                    ry_mine_yhjf.setInfoValue("有" + firePeoples + "人焚毁了你的照片,一键恢复");
                    if (YJUtils.validateInternet(getActivity())) {
                        // Loads the user's activity (1067) next, which fills dynamicBean1 and the
                        // member label.
                        showMyActive(1067);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1067:

                Gson rGson = GsonUtils.getInstance();
                try {
                    dynamicBean1 = rGson.fromJson(response, DynamicBean.class);
                    if (dynamicBean1 != null) {
                        // Vip values other than 0 and 2 count as member, e.g. vip 1 sets the
                        // premium label; the member icon is only changed for sex 0.
                        if (dynamicBean1.getVip() != 0 && 2 != dynamicBean1.getVip()) {
                            ry_memner.setInfoValue(getResources().getString(R.string.zuiguihuiyuan_text));
                            if (baseUserBean.getSex() == 0) {
                                iv_vip.setVisibility(View.VISIBLE);

                            }
                        } else {
                            ry_memner.setInfoValue(getResources().getString(R.string.zg_hy_text));
                            if (baseUserBean.getSex() == 0) {
                                iv_vip.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2005:
                //判断真人认证是什么状态
                if (StringUtil.isJSONValid(response)) {
                    CheckFace checkFace = GsonUtils.getInstance().fromJson(response, CheckFace.class);
                    if (checkFace != null) {
                        // State 2 counts as passed: its message and the passed text are shown, and
                        // the text is what the real-person click handler compares; any other state
                        // resets certification to 0.
                        if (checkFace.getState() == 2) {
                            //通过
                            ry_mine_rz.setInfoValue(checkFace.getMsg());
                            tv_rz.setText("恭喜你，已经通过了真人认证！");
                            baseUserBean.setCertification(checkFace.getState());
                        } else {
                            baseUserBean.setCertification(0);
                            ry_mine_rz.setInfoValue(getResources().getString(R.string.ms_rz_text));
                            tv_rz.setText(getResources().getString(R.string.mine_rz_text));
                        }

                    }
                }


                break;
            case 2009:
                //一键恢复
                try {
                    // After a recover the burn count text is set to zero without asking the
                    // server.
                    ry_mine_yhjf.setInfoValue("有0人焚毁了你的照片, 一键恢复");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case 2022:
                //删除真人照片后刷新
                checkFaceStatue();
                showPhoto(yjp.getUserPhotoId(), 1015);
                getUserMyByid(yjp.getUserId());
                break;
            case 1092:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A non-zero customerImgId opens the room chat, with room and user addresses
                    // built from the cached user id and the profile's avatar and nickname; 0 shows
                    // a toast instead.
                    int customerImgId = jsonObject.has("customerImgId") ? jsonObject.getInt("customerImgId") : 0;
                    YJLog.i("info", "customerImgId_x============" + customerImgId);
                    if (customerImgId != 0) {
                        String to = "room" + yjp.getUserId() + "@group.203.0.113.10";
                        String fromStr = yjp.getUserId() + "@203.0.113.10";
                        Intent intent = new Intent(getActivity(), RoomChatActivity.class);
                        intent.putExtra("to", to);
                        intent.putExtra("nickname", "客服");
                        intent.putExtra("fromPerson", fromStr);
                        intent.putExtra("toPerson", to);
                        intent.putExtra("from_headimg", String.valueOf(baseUserBean.getHeaderImgId()));
                        intent.putExtra("from_nickname", baseUserBean.getNickName());
                        intent.putExtra("to_headimg", String.valueOf(customerImgId));
                        intent.putExtra("to_nickname", "客服");
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "暂不能访问", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 2023:
                //更新真人认证的数据
                try {
                    Gson gson1 = GsonUtils.getInstance();

                    // The fetched profile replaces baseUserBean and gets the cached token before
                    // being saved, so the stored JSON keeps a valid token.
                    baseUserBean = gson1.fromJson(response, BaseUserBean.class);
                    baseUserBean.setToken(yjp.getUserToken());
                    String dataJson = gson1.toJson(baseUserBean);
                    yjp.saveUserBasicData(dataJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2007:
                //头像更新后保存用户信息
                YJLog.i("info", "tr==========");
                try {
                    // The whole response is stored as the profile JSON, and its token, sex, ids,
                    // name and header id are also saved under their own keys.
                    BaseUserBean bean = GsonUtils.getInstance().fromJson(response, BaseUserBean.class);
                    yjp.saveUserBasicData(response);
                    yjp.saveUserToken(bean.getToken());
                    yjp.saveUserSex(String.valueOf(bean.getSex()));
                    yjp.saveUserId(String.valueOf(bean.getId()));
                    yjp.saveUserPhotoId(String.valueOf(bean.getPhotoId()));
                    yjp.saveUserName(bean.getNickName());
                    yjp.saveUserImage(String.valueOf(bean.getHeaderImgId()));
                    // The toast is shown only when the response carries headerImgId.
                    if (new JSONObject(response).has("headerImgId")) {
                        Toast.makeText(getActivity(), "上传头像成功", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Fetches the user's profile through getInfo2 with code 2023, whose handler saves it to
     * preferences.
     */
    public void getUserMyByid(String userId) {
        new ServerHelper(getContext(), this).getInfo2(userId, 2023);
    }

    /**
     * Loads the user's activity with the given code; case 1067 parses it into dynamicBean1.
     */
    private void showMyActive(int requestCode) {
        new ServerHelper(getActivity(), this).showMyActive(requestCode);
    }

    /**
     * Saves the local avatar path, then, when the upload response has an id, stores it in
     * baseUserBean and shows the server image rounded.
     */
    private void getHeadInfo(String response, String pathString) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        yjp.saveUserHeader(pathString);
        if (jsonObject.has("id")) {
            int id = jsonObject.getInt("id");
            baseUserBean.setHeaderImgId(id);
            String userImage = "http://api.example/server/app/common/image/get?id=" + id;
            GlideUtil.getInstance().loadRoundImage(getContext(), iv_head, userImage);
        }
    }

    /**
     * Renders imagePaths as album cells plus the add tile, reading each photo's flags from pbs at
     * the same position.
     */
    private class GridAdapter extends BaseAdapter {

        private ArrayList<String> listUrls;
        private ArrayList<PhotoBean> pbs;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls, ArrayList<PhotoBean> pbs) {
            // Keeps the fragment's own lists, not copies, so changes here such as the removal
            // below also change imagePaths.
            this.listUrls = listUrls;
            this.pbs = pbs;
            // With 9 entries (8 photos plus sentinel) the last entry, the sentinel, is dropped, so
            // a full album shows no add tile.
            if (listUrls.size() == 9) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(getActivity());
            YJLog.d(TAG, "---> gridAdapter 构造 listurl: " + listUrls);
        }

        /**
         * Remove the entry at deletePosition; upDataLast then appends the sentinel again.
         */
        public void upData() {
            listUrls.remove(deletePosition);
        }

        public void upDataLast() {
            listUrls.remove(deletePosition);
            listUrls.add("paizhao");
        }

        @Override
        public int getCount() {
            return listUrls == null ? 0 : listUrls.size();
        }

        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = null;
            // Reuses the recycled cell and its holder when one is passed in, otherwise inflates
            // item_photo and caches its views in a ViewHolder tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item_photo, parent, false);//加载布局
                holder.image = (ImageView) view.findViewById(R.id.imageView);
                holder.mImagejf = (ImageView) view.findViewById(R.id.iv_jf);
                holder.mTextViewMe = view.findViewById(R.id.tv_is_meself);
                holder.frlRoot = view.findViewById(R.id.frl_root);
                holder.frlIconRoot = view.findViewById(R.id.frl_icon_root);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();

            }

            // The sentinel cell shows the upload icon and hides the badge image.
            if (listUrls.get(position).equals("paizhao")) {//最后一张
                GlideUtil.getInstance().loadImage(getContext(), holder.image, R.mipmap.shangchuantupian);
                holder.mImagejf.setVisibility(View.INVISIBLE);
            } else {
                // The position indexes pbs directly; this holds because photo cells come before
                // the sentinel.
                PhotoBean bean = pbs.get(position);
                String imgid = "http://api.example/server/app/common/image/get?id=" + bean.getImgId();
                GlideUtil.getInstance().loadImage(getContext(), holder.image, imgid);
                // Badge priority is money photo first, then fire-after-reading, then plain; a
                // money photo whose isFire is non-zero hides the icon area.
                if (bean.getMoneyImg() == 1) {//红包图片照片
                    holder.mTextViewMe.setVisibility(View.INVISIBLE);
                    holder.frlRoot.setBackgroundResource(R.drawable.shape_is_monery_bj);
                    if (bean.getIsFire() != 0) {
                        holder.frlIconRoot.setVisibility(View.INVISIBLE);
                    } else {
                        holder.frlIconRoot.setBackgroundResource(R.drawable.shape_monery_icon_bj);
                        GlideUtil.getInstance().loadImage(getContext(), holder.mImagejf, R.mipmap.image_flag_hongbao);
                    }
                } else if (bean.getFireImg() == 1) {//阅后即焚照片
                    holder.mTextViewMe.setVisibility(View.INVISIBLE);
                    holder.frlIconRoot.setVisibility(View.VISIBLE);
                    holder.frlIconRoot.setBackgroundResource(R.drawable.shape_read_icon_bj);
                    holder.frlRoot.setBackgroundResource(R.drawable.shape_is_my_self_bj);

                    GlideUtil.getInstance().loadImage(getContext(), holder.mImagejf, R.mipmap.yuehoujifenkaiqi);
                } else {
                    holder.mTextViewMe.setVisibility(View.INVISIBLE);
                    holder.frlRoot.setBackgroundResource(R.drawable.shape_head_border);
                    holder.frlIconRoot.setVisibility(View.INVISIBLE);
                }
                Log.i(TAG, "getView: " + bean.getIsPeople());
                // A real-person photo always shows the self tag and uses the money border if it is
                // also a money photo, otherwise the self border, overriding the border set above.
                if (bean.getIsPeople() == 1) {
                    if (bean.getMoneyImg() == 1) {//真人照片且是红包照片
                        holder.mTextViewMe.setVisibility(View.VISIBLE);
                        holder.frlRoot.setBackgroundResource(R.drawable.shape_is_monery_bj);
                    } else {//真人照片
                        holder.mTextViewMe.setVisibility(View.VISIBLE);
                        holder.frlRoot.setBackgroundResource(R.drawable.shape_is_my_self_bj);
                    }
                } else {
                    holder.mTextViewMe.setVisibility(View.INVISIBLE);
                }
            }
            return view;
        }

        /**
         * Cached child views of one grid cell so recycled cells skip the findViewById calls.
         */
        class ViewHolder {
            ImageView image;
            ImageView mImagejf;
            TextView mTextViewMe;
            View frlRoot, frlIconRoot;
        }
    }

    /**
     * Shows the member row when the cached sex is "0" and hides it for "1"; a blank or other value
     * leaves it unchanged.
     */
    private void goneHyzx() {
        if (!YJUtils.isBlankOrNull(yjp.getUserSex())) {
            if (yjp.getUserSex().equals("0")) {
                ry_memner.setVisibility(View.VISIBLE);
            } else if (yjp.getUserSex().equals("1")) {
                ry_memner.setVisibility(View.GONE);
            }
        }
    }

}

/*
 * Runs the screen for publishing an activity post, where the user picks up to two expected partner
 * types, a date, a map location, images and three toggles. onCreate resolves the current user from
 * cache or the presenter and requests publish parameters, which arrive in showReleaseParam and
 * showMyUserDetail. Publishing goes judgment, then jumpSex, then onBottomMenuClickListener(13).
 * That path either sends at once or uploads every image, and uploadResult calls sendData once the
 * callback count matches imagePaths. submitSuccess then broadcasts a refresh and closes the
 * screen. Shared state lives in imagePaths, resultImageIds, releaseParamBean, baseUserBean and
 * payNo.
 */
package com.solnono.veil.moudle.business.find.function.release;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityReleaseActiveBinding;
import com.solnono.veil.db.adapter.FriendObjectAdapter;
import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.FriendBean;
import com.solnono.veil.db.bean.ReleaseParamBean;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.db.bean.UploadImageBean;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.moudle.business.find.function.adapter.ImageRecycleViewAdapter;
import com.solnono.veil.moudle.business.find.function.release.presenter.ReleasePresenter;
import com.solnono.veil.moudle.business.find.function.release.view.ReleaseView;
import com.solnono.veil.moudle.business.index.function.userinfo.MapAddressActivity;
import com.solnono.veil.moudle.business.message.systemmessage.function.PreviewImagesActivity;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.FriendObjectOnClickListener;
import com.solnono.veil.tools.interfaceListener.OnBottomMenuClickListener;
import com.solnono.veil.tools.interfaceListener.OnNewPayListener;
import com.solnono.veil.tools.interfaceListener.OnSelectImageListener;
import com.solnono.veil.tools.view.auxViews.DensityUtil;
import com.solnono.veil.tools.view.auxViews.GridSpacingItemDecoration;
import com.solnono.veil.tools.view.auxViews.RecyclerViewSpacesItemDecoration;
import com.solnono.veil.tools.view.auxViews.WrapContentGridLayoutManager;
import com.solnono.veil.tools.view.dialog.PayChatTipsDialog;
import com.solnono.veil.tools.view.dialog.PayDialogFragment;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPickerIntent;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布活动
 **/
public class ReleaseActiveActivity extends BaseActivity<ReleaseView, ReleasePresenter, ActivityReleaseActiveBinding>
        implements ReleaseView, View.OnClickListener, OnSelectImageListener, OnBottomMenuClickListener {
    /**
     * Request code for the photo picker, whose selected paths are handled in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Request code for MapAddressActivity, whose result fills the location text and the coordinate
     * strings.
     */
    private static final int USER_MAP = 3020;
    private static final String TAG = "ReleaseActiveActivity";
    /**
     * Read from the intent in onCreate; submitSuccess uses it to choose which refresh broadcast to
     * send.
     */
    private String indexType = "";

    /**
     * 显示图片路径
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Broadcast action the receiver listens for; its intent carries "select_result" paths, the
     * same extra the picker result uses.
     */
    public static final String mActivePhoto = "com.yunjin.panduola.active.photo";
    private ImageRecycleViewAdapter mAdapter;

    /**
     * 服务器返回图片ID
     */
    private ArrayList<String> resultImageIds = new ArrayList<>();
    /**
     * Stays null until showReleaseParam runs; jumpSex refuses to publish and shownDialog shows no
     * options while it is null.
     */
    private ReleaseParamBean releaseParamBean;
    /**
     * Snapshot of the expected-partner, time and place texts taken in judgment and sent later by
     * sendData.
     */
    private String qddx, shijian, didian;
    /**
     * Intent extra defaulting to 0, sent to the presenter as a string.
     */
    private int typeId;
    /**
     * Filled from cached JSON in onCreate or later by showMyUserDetail; while null, jumpSex blocks
     * publishing.
     */
    private BaseUserBean baseUserBean = null;
    /**
     * Order number stored after a successful payment; it stays null for unpaid publishes and is
     * passed to sendDynamic as is.
     */
    private String payNo;

    @Override
    protected ReleasePresenter getPresenter() {
        return new ReleasePresenter();
    }

    @Override
    protected ActivityReleaseActiveBinding getViewBind() {
        return ActivityReleaseActiveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_active;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's title, indexType and typeId all come from the starting intent.
        indexType = getIntent().getStringExtra("indexType");
        String title = getIntent().getStringExtra("title");
        typeId = getIntent().getIntExtra("typeId", 0);
        MmkvUtils mmkvUtils = MmkvUtils.getInstance();
        // Without cached user JSON the user is fetched by id, and baseUserBean stays null until
        // showMyUserDetail answers.
        String baseInfo = mmkvUtils.getString("FLAG_USER_BASIC_DATA");
        if (TextUtils.isEmpty(baseInfo)) {
            String userId = mmkvUtils.getString("FLAG_USER_ID");
            if (TextUtils.isEmpty(userId)) {
                // Nulling the receiver lets onDestroy skip unregistering it, since regFilter never
                // runs on this early exit.
                mReceiver = null;
                finish();
                return;
            } else {
                mPresenter.getMyUserInfoById(userId);
            }
        } else {
            baseUserBean = GsonUtils.getInstance().fromJson(baseInfo, BaseUserBean.class);
        }
        EventBus.getDefault().register(this);

        mViewBinding.mCommTitmeView.setTitleText(title);
        mViewBinding.mCommTitmeView.setBtnRightOnclickListener(this);
        mViewBinding.tvDuixiang.setOnClickListener(this);
        mViewBinding.tvShijian.setOnClickListener(this);
        mViewBinding.tvDidian.setOnClickListener(this);
        mViewBinding.ryPublish.setOnClickListener(this);
        mAdapter = new ImageRecycleViewAdapter(mContext, imagePaths, this);

        RecyclerView mRecycleView = mViewBinding.mRecycleView;
        mRecycleView.setHasFixedSize(true);
        // The three-column decoration with 15dp spacing matches spanCount, so the two must change
        // together.
        mRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 15), true));
        final int spanCount = 3;
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(mContext, spanCount);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setAdapter(mAdapter);
        // The receiver and picker are set up before the parameter request, whose answer arrives
        // asynchronously in showReleaseParam.
        regFilter();
        initTimePicker();
        mPresenter.getReleaseParam();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ry_publish:// 发布
                judgment();
                break;
            case R.id.tv_duixiang:// 对象
                shownDialog();
                break;
            case R.id.tv_shijian:// 时间
                // pvTime is built in onCreate; it is rebuilt here if it is null.
                if (null == pvTime) {
                    initTimePicker();
                }
                pvTime.show();
                break;
            case R.id.tv_didian:// 地点
                Intent intent = new Intent(mContext, MapAddressActivity.class);
                startActivityForResult(intent, USER_MAP);
                break;
        }
    }

    // 对象弹框
    private void shownDialog() {
        // Builds a fresh dialog on every tap, so selections from an earlier opening are not
        // carried over. The custom layout replaces the content after show().
        YJLog.i("info", "d1=========");
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_find_release);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);
        RecyclerView src_find_dialog = window.findViewById(R.id.src_find_dialog);
        RelativeLayout ry_sure = window.findViewById(R.id.ry_sure);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 10);
        map.put("bottom_decoration", 10);
        RecyclerViewSpacesItemDecoration recyclerViewSpacesItemDecoration = new RecyclerViewSpacesItemDecoration(map);
        src_find_dialog.addItemDecoration(recyclerViewSpacesItemDecoration);
        src_find_dialog.setLayoutManager(linearLayoutManager);
        // Before the parameters load, the list gets no adapter and the confirm button gets no
        // listener, so only closing works.
        if (releaseParamBean != null) {
            List<FriendBean> friendBeanList = releaseParamBean.getExpectType();
            FriendObjectAdapter friendObjectAdapter = new FriendObjectAdapter(mContext, friendBeanList);
            src_find_dialog.setAdapter(friendObjectAdapter);
            friendObjectAdapter.setOnItemClickListener(new FriendObjectOnClickListener() {
                @Override
                public void OnItemClickListener(int pos, FriendBean friendBean) {
                    // Fewer than two selected items means the tapped item is selected. Otherwise
                    // removeSelecrt is called with the tapped item and a toast names the limit.
                    // For example, with A and B chosen, tapping C calls removeSelecrt(C).
                    if (friendObjectAdapter.getmSelectItem().size() < 2) {
                        friendObjectAdapter.selectItem(friendBean);
                    } else {
                        friendObjectAdapter.removeSelecrt(friendBean);
                        ToastUtils.showShort("抱歉,最多可选择两项");
                    }
                    friendObjectAdapter.notifyItemChanged(pos);
                }
            });
            // 确定监听
            ry_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the check, so an empty selection shows its toast
                    // after closing and leaves the text unchanged.
                    alertDialog.dismiss();
                    StringBuffer sb = new StringBuffer();
                    List<FriendBean> friendBeans = friendObjectAdapter.getmSelectItem();
                    if (friendBeans.isEmpty()) {
                        ToastUtils.showShort("请选择至少一项期待对象");
                        return;
                    }
                    // Joins the names with a full-width bar and no trailing separator, e.g. "A"
                    // and "B" give "A｜B".
                    for (int m = 0; m < friendBeans.size(); m++) {
                        sb.append(friendBeans.get(m).getExpectTypeName());
                        if (m + 1 != friendBeans.size()) {
                            sb.append("｜");
                        }
                    }
                    mViewBinding.tvDuixiang.setText(sb.toString().trim());
                }
            });
        }
        // 取消监听
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Built by initTimePicker; shown from the time field's click handler.
     */
    private TimePickerView pvTime;
    /**
     * Both coordinates stay null until a map result arrives and are sent to sendDynamic unchanged.
     */
    private String latitudeString;// 纬度
    private String longitudeString;// 经度

    private void initTimePicker() {
        // Date-only picker (year, month, day) limited to DateUtil's today-to-end-day range. A
        // timeCompare result under 2 for today against the pick shows a toast and leaves the field
        // untouched.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String today = DateUtil.getDateTime("yyyy-MM-dd");
                if (DateUtil.timeCompare(today, getTime(date), "yyyy-MM-dd") < 2) {
                    ToastUtils.showShort("请选择合适的时间");
                    return;
                }
                String str = getTime(date);
                // The field is only updated when YJUtils.isBlankOrNull returns false for the
                // formatted date.
                if (!YJUtils.isBlankOrNull(str)) {
                    mViewBinding.tvShijian.setText(str);
                }
            }
        }).setRangDate(DateUtil.getToDay(), DateUtil.getEndDay())
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build();
        // The layout and window changes apply only when the picker exposes a dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Formats with the same "yyyy-MM-dd" pattern used for today in the comparison, so both strings
     * compare in one format.
     */
    private String getTime(Date date) {
        YJLog.d("info", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Registered in onCreate and unregistered in onDestroy when mReceiver is still set.
     */
    private void regFilter() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(mActivePhoto);
        Util.registerReceiver(this, mReceiver, mFilter);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(mActivePhoto)) {
                ArrayList<String> imagePaths = intent.getStringArrayListExtra("select_result");
                executeImagePath(imagePaths);
            }
        }
    };

    /**
     * Appends to existing paths and ignores null or empty lists; a full refresh is used because
     * the adapter's add tile depends on the count.
     */
    private void executeImagePath(ArrayList<String> data) {
        if (null != data && !data.isEmpty()) {
            imagePaths.addAll(data);
            // 满 9 张时添加按钮消失，整体刷新
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or map screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
                executeImagePath(imagePaths);
                break;
            case USER_MAP:
                String addressName = data.getStringExtra("addressName");
                String address = data.getStringExtra("address");
                // The coordinates are kept for sendData. The text shows the name and address
                // separated by three spaces.
                longitudeString = data.getStringExtra("longitudeString");
                latitudeString = data.getStringExtra("latitudeString");
                mViewBinding.tvDidian.setText(addressName + "   " + address);
                break;
            default:
                break;
        }
    }

    // 发布
    public void judgment() {
        // Taps within 500 ms of the previous one are ignored, so one tap cannot start two
        // publishes.
        if (Util.isFastDoubleClick(500)) {
            return;
        }
        this.qddx = mViewBinding.tvDuixiang.getText().toString();
        this.shijian = mViewBinding.tvShijian.getText().toString();
        this.didian = mViewBinding.tvDidian.getText().toString();
        // Checks run in the order partner, time, place; the first empty one shows its toast and
        // stops.
        if (TextUtils.isEmpty(qddx)) {
            ToastUtils.showShort("请选择期望什么样的对象");
            return;
        }
        if (TextUtils.isEmpty(shijian)) {
            ToastUtils.showShort("请选择活动时间");
            return;
        }
        if (TextUtils.isEmpty(didian)) {
            ToastUtils.showShort("请选择活动地点");
            return;
        }
        // When jumpSex returns false the user may publish directly, and the same path as a
        // confirmed dialog choice 13 runs.
        if (jumpSex()) {
            return;
        }
        onBottomMenuClickListener(13);
    }

    /**
     * 认证弹框
     */
    private boolean jumpSex() {
        // A user with sex 0 needs vip 1, and a user with sex 1 needs certification 1, to publish
        // directly. Anyone else gets the tips dialog, and the return value of true stops judgment.
        // Until baseUserBean and releaseParamBean are loaded, it returns true and nothing is published.
        if (baseUserBean == null || releaseParamBean == null) {
            return true;
        }
        if (baseUserBean.getSex() == 0 && baseUserBean.getVip() == 1) {
            return false;
        }
        if (baseUserBean.getSex() == 1 && baseUserBean.getCertification() == 1) {
            return false;
        }
        // The dialog receives the user, the pay amount as a string and type 3. Its button clicks
        // come back to onBottomMenuClickListener, where 14 pays and then publishes.
        PayChatTipsDialog payChatTipsDialog = PayChatTipsDialog.newInstance(baseUserBean,
                String.valueOf(releaseParamBean.getPayMonery()), 3, null);
        payChatTipsDialog.setBottomMenuClickListener(this);
        payChatTipsDialog.show(getSupportFragmentManager(), PayChatTipsDialog.class.getSimpleName());
        return true;
    }

    /**
     * 上传图像接口
     */
    private void uploadImage() {
        // A single loading indicator covers all uploads; each path starts its own upload, and
        // uploadResult decides when to send.
        loading();
        String type = "1";
        for (String path : imagePaths) {
            upLoadChatImage(type, path);
        }
    }

    /**
     * 上传图像接口
     */
    private void upLoadChatImage(String type, String path) {
        // Each file is compressed first, then sent as multipart field "upfile" under a name from
        // FileUtil.getNewFileName.
        FileUtil.lubanFilezip(new File(path), (file) -> {
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("upfile", FileUtil.getNewFileName(path), requestFile);
            mPresenter.uploadImage(body, type);
        });
    }

    /**
     * 发送内容
     */
    private void sendData() {
        // Blank entries left by failed uploads are removed, so only real ids are sent.
        if (null != resultImageIds && !resultImageIds.isEmpty()) {
            Iterator<String> iterator = resultImageIds.iterator();
            while (iterator.hasNext()) {
                String result = iterator.next();
                if (TextUtils.isEmpty(result)) {
                    iterator.remove();
                }
            }
        }
        // Each toggle maps to "1" when checked and "0" otherwise; note they are passed to
        // sendDynamic in the order isType1, isType3, isType2.
        String isType1 = mViewBinding.tbNoEva.isChecked() ? "1" : "0";// 禁止评价（1：不能评价，0：可以评价）
        String isType2 = mViewBinding.tbHide.isChecked() ? "1" : "0";// 不被喜欢隐藏(0不是，1 隐藏)
        String isType3 = mViewBinding.tbLikeShown.isChecked() ? "1" : "0";// 喜欢人数展示(0 隐藏,1 展示)
        // The ids go as ArrayList.toString, e.g. ids a and b become "[a, b]" and no images give
        // "[]".
        mPresenter.sendDynamic(null, String.valueOf(typeId), resultImageIds.toString(),
                longitudeString, latitudeString, shijian, qddx, null,
                isType1, isType3, isType2, "1", didian, payNo);
    }

    /**
     * 上传图像回调结果
     *
     * @param response 回调结果
     */
    @Override
    public void uploadResult(ApiResponse<BaseRespon<UploadImageBean>> response) {
        // Every branch adds exactly one entry, either an id or "" for code 99999 or a failed
        // result. For example, with 3 images and one failure the list becomes id1, "", id3, its
        // size reaches 3, and sendData sends two ids.
        if (response.code == 99999) {
            resultImageIds.add("");
        } else {
            BaseRespon<UploadImageBean> data = response.getBody();
            if (data.isResult()) {
                UploadImageBean uploadImageBean = data.getData();
                resultImageIds.add(uploadImageBean.getId());
            } else {
                resultImageIds.add("");
            }
        }
        if (resultImageIds.size() == imagePaths.size()) {
            sendData();
        }
    }

    /**
     * 提交内容成功
     */
    @Override
    public void submitSuccess(int taskDone) {
        // An indexType of "01" sends the category refresh broadcast. When isBlankOrNull returns
        // true, the general one goes out instead. Other values send nothing before the screen
        // closes.
        if (!YJUtils.isBlankOrNull(indexType)) {
            // A non-blank indexType other than "01" sends no broadcast.
            if (indexType.equals("01")) {
                Intent intent = new Intent();
                intent.putExtra("TaskDoneBean", taskDone);
                intent.setAction("com.yunjin.panduola.refresh.category_active_result");
                mContext.sendBroadcast(intent);
            }
        } else {
            Intent arg0 = new Intent();
            arg0.putExtra("TaskDoneBean", taskDone);
            arg0.setAction("com.yunjin.panduola.refresh.active_result");
            mContext.sendBroadcast(arg0);
        }
        finish();
    }

    @Override
    public void showReleaseParam(ReleaseParamBean releaseParamBean) {
        // Storing the bean unblocks jumpSex and the partner dialog. When the count is limited, the
        // hint shows the limit and money through StringUtil; otherwise it shows the money only.
        this.releaseParamBean = releaseParamBean;
        // 提示有限制条数
        if (releaseParamBean.getIsLimit() == 1) {
            String remark = getString(R.string.string_publish_hint,
                    releaseParamBean.getLimit(), releaseParamBean.getMoney());
            mViewBinding.tvRemark.setText(StringUtil.getPubilshMonery(remark));
        } else {
            String remark = getString(R.string.string_publish_hint_0,
                    releaseParamBean.getMoney());
            mViewBinding.tvRemark.setText(remark);
        }
        mViewBinding.tvJsContent.setText(releaseParamBean.getActiveWarn());
    }

    /**
     * 发布动态选择图片
     *
     * @param type 0添加图标，other其他图标
     */
    @Override
    public void clickImageItemListener(int type, int position) {
        // Type 0 is the add tile: the multi-select picker with camera allows 9 minus the current
        // count, e.g. 4 chosen leaves 5. Other tiles open a preview at that position.
        if (type == 0) {
            PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
            intent.setStringType("02");
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true);
            intent.setMaxTotal(9 - imagePaths.size());
            intent.setSelectedPaths(imagePaths);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {
            //查看大图
            PreviewImagesActivity.startAct(this, position, imagePaths);
        }
    }

    /**
     * 删除选择图片
     *
     * @param position 删除下标
     */
    @Override
    public void deleteImageListener(int position) {
        // Removes the path by index and refreshes all tiles, so the add tile can reappear.
        imagePaths.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusModel eventBusModel) {
        // Action 1214 refetches the user, and showMyUserDetail then replaces baseUserBean with the
        // new data.
        if (eventBusModel.getAction() == 1214) {
            mPresenter.getMyUserInfoById(MmkvUtils.getInstance().getString("FLAG_USER_ID"));
        }
    }

    @Override
    public void showMyMonery(ShowWallet showWallet) {
    }

    @Override
    public void showMyUserDetail(BaseUserBean userBean) {
        MmkvUtils mmkvUtils = MmkvUtils.getInstance();
        // The stored token is copied onto the user before caching, so the cached JSON read in
        // onCreate keeps it.
        userBean.setToken(mmkvUtils.getString("FLAG_USER_TOKEN"));
        mmkvUtils.saveString("FLAG_USER_BASIC_DATA", JSON.toJSONString(userBean));
        baseUserBean = userBean;
    }

    @Override
    protected void onDestroy() {
        // Skipped when onCreate exited early and nulled the receiver.
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBottomMenuClickListener(int type) {
        switch (type) {
            case 13:// 发布
                // With no images the post is sent at once. Otherwise old ids are cleared so
                // uploadResult's size check counts only this round.
                if (imagePaths.isEmpty()) {
                    loading();
                    sendData();
                } else {
                    resultImageIds.clear();
                    uploadImage();
                }
                break;
            case 14:// 支付后发布
                // Opens payment for payMonery; on success the order number is stored and case 13
                // runs, so sendDynamic receives payNo.
                PayDialogFragment.newInstance(6, 0, String.valueOf(releaseParamBean.getPayMonery())).setOnNewPayListener(new OnNewPayListener() {
                    @Override
                    public void paySuccess(String orderNo, int amount) {
                        payNo = orderNo;
                        onBottomMenuClickListener(13);
                    }
                }).show(getSupportFragmentManager(), "x2");
                break;
        }
    }
}

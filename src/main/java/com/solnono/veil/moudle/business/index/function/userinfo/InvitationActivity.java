/*
 * Collects a date place, a time and photos, then sends an invitation through the presenter. The
 * presenter answers through the InvitationView callbacks showWallet, uploadResult and
 * submitSuccess. Sending runs judgment, then for a paid reward a balance check via getMyWallet and
 * showWallet, then send. send either submits at once or uploads each photo, and sendData submits
 * once the last upload result arrives. Fields carry state between these steps: the place and time
 * read in judgment, the coordinates from the map screen, rewardMoney, and the ID list that counts
 * finished uploads.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityInvitationBinding;
import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.AppDetailParam;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.db.bean.UploadImageBean;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.moudle.business.find.function.adapter.ImageRecycleViewAdapter;
import com.solnono.veil.moudle.business.index.function.userinfo.presenter.InvitationPresentder;
import com.solnono.veil.moudle.business.index.function.userinfo.view.InvitationView;
import com.solnono.veil.moudle.business.message.systemmessage.function.PreviewImagesActivity;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.interfaceListener.OnDialogCloseListener;
import com.solnono.veil.tools.interfaceListener.OnSelectImageListener;
import com.solnono.veil.tools.view.auxViews.DensityUtil;
import com.solnono.veil.tools.view.auxViews.GridSpacingItemDecoration;
import com.solnono.veil.tools.view.auxViews.WrapContentGridLayoutManager;
import com.solnono.veil.tools.view.dialog.GiveRewardDialog;
import com.solnono.veil.tools.view.dialog.InviteSuccessDialog;
import com.solnono.veil.tools.view.dialog.PayFailFragmentDialog;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPickerIntent;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 约会邀请：选地点、时间和照片，发送前选打赏金额（可跳过），余额够才发出。
 * 由 UserDetailsActivity 启动，extra "userId" 是被邀请人的 id。
 */
public class InvitationActivity extends BaseActivity<InvitationView, InvitationPresentder, ActivityInvitationBinding>
        implements InvitationView, View.OnClickListener, OnSelectImageListener {

    private static final String TAG = "InvitationActivity";
    /**
     * Request code for the photo picker; its result is read in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Request code for MapAddressActivity; its result fills the place and coordinates.
     */
    private static final int USER_MAP = 3020;
    /**
     * 选图页（类型 "04" 邀约）发回照片的广播
     */
    public static final String mInvitationPhoto = "com.yunjin.panduola.invitation.photo";

    /**
     * Passed unchanged to submitInvitation and may be null if the extra is missing.
     */
    private String userId;
    /**
     * 显示图片路径
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * 服务器返回图片ID
     */
    private ArrayList<String> resultImageIds = new ArrayList<>();
    /**
     * Built over imagePaths itself, so list edits show after notifyDataSetChanged.
     */
    private ImageRecycleViewAdapter mAdapter;
    private TimePickerView pvTime;
    /**
     * Snapshots of the time and place text, taken in judgment and read later by sendData.
     */
    private String shijian, didian;
    /**
     * Set only from the map screen result; the shown place text and these coordinates come from
     * the same result.
     */
    private String latitudeString;// 纬度
    private String longitudeString;// 经度
    /**
     * 打赏金额，跳过时为 ""
     */
    private String rewardMoney = "";

    @Override
    protected InvitationPresentder getPresenter() {
        return new InvitationPresentder();
    }

    @Override
    protected ActivityInvitationBinding getViewBind() {
        return ActivityInvitationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        mViewBinding.mCommTitle.setTitleText("邀约");
        mViewBinding.tvShijian.setOnClickListener(this);
        mViewBinding.tvDidian.setOnClickListener(this);
        mViewBinding.tvSendData.setOnClickListener(this);

        // 详情页缓存的配置里的提示
        AppDetailParam paramBean = MmkvUtils.getInstance().getObject(MmkvUtils.APPDETAILPARAM, AppDetailParam.class);
        // Without cached config the hint keeps its layout text.
        if (paramBean != null) {
            mViewBinding.tvJsContent.setText(paramBean.getWarn());
        }

        mAdapter = new ImageRecycleViewAdapter(mContext, imagePaths, this);
        RecyclerView mRecycleView = mViewBinding.mRecycleView;
        mRecycleView.setHasFixedSize(true);
        // Three columns with 15dp spacing; true includes the outer edges.
        mRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 15), true));
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(mContext, 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setAdapter(mAdapter);
        // Paired with the unregister in onDestroy.
        regFilter();
        // Built eagerly; onClick rebuilds it if it is ever null.
        initTimePicker();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shijian:// 时间
                if (null == pvTime) {
                    initTimePicker();
                }
                pvTime.show();
                break;
            case R.id.tv_didian:// 地点
                startActivityForResult(new Intent(mContext, MapAddressActivity.class), USER_MAP);
                break;
            case R.id.tv_send_data:// 发送
                judgment();
                break;
        }
    }

    private void initTimePicker() {
        // 从现在起一年内，精确到分钟
        pvTime = new TimePickerBuilder(this, (date, v) -> mViewBinding.tvShijian.setText(getTime(date)))
                .setRangDate(DateUtil.getToDay(), DateUtil.getEndDay())
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(false)
                .build();
        // The bottom placement and animation apply only when the picker supplies a dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    private String getTime(Date date) {
        // Minute precision with a 24-hour clock, matching the fields the picker shows.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    // 发送邀请
    private void judgment() {
        // Taps within 500 ms of the previous one are ignored, so one tap opens only one reward
        // dialog.
        if (Util.isFastDoubleClick(500)) {
            return;
        }
        // sendData 在上传结束后才读这两个值
        this.shijian = mViewBinding.tvShijian.getText().toString();
        this.didian = mViewBinding.tvDidian.getText().toString();
        // Place is checked before time, so with both empty only the place toast appears.
        if (TextUtils.isEmpty(didian)) {
            ToastUtils.showShort("请选择约会地点");
            return;
        }
        if (TextUtils.isEmpty(shijian)) {
            ToastUtils.showShort("请选择约会时间");
            return;
        }
        // 打赏金额：选了金额先查余额，跳过（0）直接发送
        GiveRewardDialog dialog = GiveRewardDialog.newInstance();
        dialog.setOnSelectGiveMoneryListener(money -> {
            // A positive amount waits for the wallet answer in showWallet; 0 skips the check and
            // clears any reward from an earlier attempt.
            if (money > 0) {
                rewardMoney = String.valueOf(money);
                mPresenter.getMyWallet();
            } else {
                rewardMoney = "";
                send();
            }
        });
        dialog.show(getSupportFragmentManager(), GiveRewardDialog.class.getSimpleName());
    }

    @Override
    public void showWallet(ShowWallet wallet) {
        // 余额正好等于金额也可以发送
        if (Integer.parseInt(rewardMoney) <= wallet.getGovernable()) {
            send();
        } else {
            PayFailFragmentDialog.newInstance("M币余额不足")
                    .show(getSupportFragmentManager(), PayFailFragmentDialog.class.getSimpleName());
        }
    }

    /**
     * 没有照片直接发送，否则全部上传完再发送
     */
    private void send() {
        // The loading state is started here and not cleared in this class.
        loading();
        if (imagePaths.isEmpty()) {
            sendData();
        } else {
            // 先清空，uploadResult 用数量判断是否全部返回
            resultImageIds.clear();
            for (String path : imagePaths) {
                // Type "1" is passed through to the presenter for every invitation photo.
                upLoadImage("1", path);
            }
        }
    }

    /**
     * 压缩后执行上传
     */
    private void upLoadImage(String type, String path) {
        // The upload starts in the compression callback, so the ID list follows the order in which
        // results arrive, not the order of imagePaths.
        FileUtil.lubanFilezip(new File(path), (file) -> {
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("upfile", FileUtil.getNewFileName(path), requestFile);
            mPresenter.uploadImage(body, type);
        });
    }

    @Override
    public void uploadResult(ApiResponse<BaseRespon<UploadImageBean>> response) {
        // 失败的上传记一个空 ID，保证数量能凑齐
        if (response.code == 99999) {
            resultImageIds.add("");
        } else {
            BaseRespon<UploadImageBean> data = response.getBody();
            if (data.isResult()) {
                resultImageIds.add(data.getData().getId());
            } else {
                resultImageIds.add("");
            }
        }
        // With 3 photos, the third result brings the size to 3 and sendData runs once. Earlier
        // results only add to the list.
        if (resultImageIds.size() == imagePaths.size()) {
            //全部图片上传结束后发送
            sendData();
        }
    }

    /**
     * 发送到后台
     */
    private void sendData() {
        // 去掉上传失败的空 ID
        Iterator<String> iterator = resultImageIds.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next())) {
                iterator.remove();
            }
        }
        // 图片 ID 以 "[12, 34]" 的形式发送，没有图片时是 "[]"
        mPresenter.submitInvitation(userId, longitudeString, latitudeString, resultImageIds.toString(),
                rewardMoney, didian, shijian, null);
    }

    @Override
    public void submitSuccess() {
        // An invite-success dialog already registered under this tag is reused instead of creating
        // a second one.
        InviteSuccessDialog dialogFragment = (InviteSuccessDialog) getSupportFragmentManager().findFragmentByTag(InviteSuccessDialog.class.getSimpleName());
        if (dialogFragment == null) {
            dialogFragment = new InviteSuccessDialog();
        }
        // 关闭成功提示后退出
        dialogFragment.setDialogCloseListener(new OnDialogCloseListener() {
            @Override
            public void onDialogClose(DialogFragment dialog) {
                dialog.dismiss();
                // RESULT_OK lets the launching screen know the invitation went out.
                setResult(RESULT_OK);
                finish();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), InviteSuccessDialog.class.getSimpleName());
    }

    /**
     * @param type 0添加图标，other其他图标
     */
    @Override
    public void clickImageItemListener(int type, int position) {
        // Type 0 is the add tile; any other type previews the tapped photo.
        if (type == 0) {
            PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
            intent.setStringType("04");
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true);
            // Only the remaining slots can be picked; for example, with a limit of 9 and 4 chosen,
            // 5 more are allowed.
            intent.setMaxTotal(ImageRecycleViewAdapter.SELECT_MAX_IMAGE - imagePaths.size());
            // The current paths are passed so the picker can show them as already chosen.
            intent.setSelectedPaths(imagePaths);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {
            //查看大图
            PreviewImagesActivity.startAct(this, position, imagePaths);
        }
    }

    @Override
    public void deleteImageListener(int position) {
        // Removing by index shifts later photos down, and the whole grid is refreshed.
        imagePaths.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a missing result intent changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                executeImagePath(data.getStringArrayListExtra("select_result"));
                break;
            case USER_MAP:
                String addressName = data.getStringExtra("addressName");
                String address = data.getStringExtra("address");
                longitudeString = data.getStringExtra("longitudeString");
                latitudeString = data.getStringExtra("latitudeString");
                // This combined text is what judgment later reads as the place.
                mViewBinding.tvDidian.setText(addressName + "   " + address);
                break;
        }
    }

    private void regFilter() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(mInvitationPhoto);
        // Photos chosen on the picker's "04" path arrive through this broadcast as well as through
        // the activity result.
        Util.registerReceiver(this, mReceiver, mFilter);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the invitation photo action is handled.
            if (mInvitationPhoto.equals(intent.getAction())) {
                executeImagePath(intent.getStringArrayListExtra("select_result"));
            }
        }
    };

    private void executeImagePath(ArrayList<String> data) {
        if (null != data && !data.isEmpty()) {
            // Paths are appended to the existing list that the adapter shares.
            imagePaths.addAll(data);
            // 满 9 张时添加按钮消失，整体刷新
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the field makes a second call skip the unregister.
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (mAdapter != null) {
            // The adapter is shut down and dropped together with the screen.
            mAdapter.exit();
            mAdapter = null;
        }
        super.onDestroy();
    }
}

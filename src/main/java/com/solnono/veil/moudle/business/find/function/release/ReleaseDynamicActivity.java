/*
 * Lets the user write a post with text, up to nine images and an optional place, and submits it
 * through ReleasePresenter. onCreate reads the launch extras, sets up the image grid and asks the
 * presenter for the notice text that showReleaseParam displays. Tapping the title's right button
 * runs judgment. A post with text only goes straight to sendData. A post with images first uploads
 * each compressed file and adds one entry per upload to resultImageIds; when that count equals
 * imagePaths, sendData runs. Images arrive either from the picker result or from a broadcast that
 * carries the same "select_result" list.
 */
package com.solnono.veil.moudle.business.find.function.release;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityReleaseDynamicsBinding;
import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.ReleaseParamBean;
import com.solnono.veil.db.bean.UploadImageBean;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.moudle.business.find.function.adapter.ImageRecycleViewAdapter;
import com.solnono.veil.moudle.business.find.function.release.presenter.ReleasePresenter;
import com.solnono.veil.moudle.business.find.function.release.view.ReleaseView;
import com.solnono.veil.moudle.business.index.function.userinfo.MapAddressActivity;
import com.solnono.veil.moudle.business.message.systemmessage.function.PreviewImagesActivity;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.OnSelectImageListener;
import com.solnono.veil.tools.view.auxViews.DensityUtil;
import com.solnono.veil.tools.view.auxViews.GridSpacingItemDecoration;
import com.solnono.veil.tools.view.auxViews.WrapContentGridLayoutManager;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPickerIntent;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * This instance is its own ReleaseView, click listener and image-grid listener, so the presenter
 * and the adapter both call back into it.
 */
public class ReleaseDynamicActivity extends BaseActivity<ReleaseView, ReleasePresenter, ActivityReleaseDynamicsBinding> implements ReleaseView, View.OnClickListener, OnSelectImageListener {

    private Context mContext;
    private ImageRecycleViewAdapter mAdapter;
    /**
     * The same list is shared with the adapter and with the picker and preview screens, and every
     * change is followed by notifyDataSetChanged. Its size sets how many more images the picker
     * allows.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private static final String TAG = "ReleaseDynamicActivity";
    /**
     * 拍照的 requestCode
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * 定位选择的 requestCode
     */
    private static final int USER_MAP = 3020;
    /**
     * This value is sent to the server as a string and defaults to 0 when the "typeId" extra is
     * absent.
     */
    private int typeId;
    /**
     * This becomes null if the "indexType" extra is missing, which is why submitSuccess tests it
     * with isBlankOrNull.
     */
    private String indexType = "";
    /**
     * 照片
     */

    public static final String mDynamicPhoto = "com.yunjin.panduola.dynamic.photo";

    @Override
    protected ReleasePresenter getPresenter() {
        return new ReleasePresenter();
    }


    @Override
    protected ActivityReleaseDynamicsBinding getViewBind() {
        return ActivityReleaseDynamicsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_dynamics;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        indexType = getIntent().getStringExtra("indexType");
        String title = getIntent().getStringExtra("title");
        typeId = getIntent().getIntExtra("typeId", 0);
        mViewBinding.mCommTitmeView.setTitleText(title);

        mViewBinding.mCommTitmeView.setBtnRightOnclickListener(this);
        mViewBinding.tvAdress.setOnClickListener(this);
        mViewBinding.ivClose.setOnClickListener(this);

        // The receiver is registered here and unregistered in onDestroy, so photo broadcasts are
        // handled only while this screen exists.
        regFilter();
        //初始化适配器
        mAdapter = new ImageRecycleViewAdapter(mContext, imagePaths, this);

        RecyclerView mRecycleView = mViewBinding.mRecycleView;
        mRecycleView.setHasFixedSize(true);
        //每行的item
        int spanCount = 3;
        //item的左右间距
        int spacing = 15;
        // The spacing is given in dp and converted to pixels for the current screen density before
        // it is applied.
        mRecycleView.addItemDecoration(new GridSpacingItemDecoration(spanCount, DensityUtil.dip2px(mContext, spacing), true));
        // The column count 3 is written here separately from spanCount, so changing the grid width
        // means changing both.
        WrapContentGridLayoutManager mLayoutManage = new WrapContentGridLayoutManager(mContext, 3);
        mLayoutManage.setSmoothScrollbarEnabled(true);
        mRecycleView.setLayoutManager(mLayoutManage);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setAdapter(mAdapter);

        // The result arrives later through showReleaseParam, and nothing else on the screen waits
        // for it.
        mPresenter.getReleaseParam();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_title_right:
                judgment();

                break;

            case R.id.iv_close:
                // Clearing the text is enough to drop the place, because judgment reads the
                // address directly from this view.
                mViewBinding.tvAdress.setText(null);

                break;
            case R.id.tv_adress://点击定位，跳转到定位选择界面
                startActivityForResult(new Intent(mContext, MapAddressActivity.class), USER_MAP);
                break;
        }

    }

    private String address = "";
    private String content = "";

    /**
     * 判断
     */
    public void judgment() {

        // This returns early when the util reports a repeat tap inside the 500 window, so a single
        // post is not submitted twice.
        if (Util.isFastDoubleClick(500)) {
            return;
        }

        content = mViewBinding.etContent.getText().toString().trim();
        address = mViewBinding.tvAdress.getText().toString().trim();
        // The post needs either text or at least one image. Text made only of whitespace counts as
        // empty because of the trim.
        if (imagePaths.isEmpty() && TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请填写内容或选张照片吧", Toast.LENGTH_SHORT).show();
        } else {
            if (imagePaths.isEmpty()) {
                // With no images the spinner starts here. When there are images, uploadImage
                // starts it instead.
                loading();
                sendData();
            } else {
                // The list is cleared before each attempt so that entries from an earlier try do
                // not count toward the completion check in uploadResult.
                resultImageIds.clear();
                uploadImage();
            }
        }
    }

    /**
     * 发送到后台
     */
    private void sendData() {
        // This removes the "" markers that uploadResult adds for failed uploads, so only real ids
        // are sent. For example, the entries "a", "", "b" become "[a, b]" through
        // ArrayList.toString, and a post with no images sends "[]".
        if (resultImageIds != null && !resultImageIds.isEmpty()) {
            Iterator<String> iter = resultImageIds.iterator();
            while (iter.hasNext()) {
                if (TextUtils.isEmpty(iter.next())) {
                    iter.remove();
                }
            }
        }
        // The stored coordinates supply lon and lat, not the picked address. Lon comes before lat
        // here, matching the presenter's lng, lat parameter order.
        String lat = MmkvUtils.getInstance().getString("FLAG_USER_LAT");
        String lon = MmkvUtils.getInstance().getString("FLAG_USER_LON");
        // Fixed blanks fill the time, day and price fields, and isContact is always "0".
        mPresenter.sendDynamic(content, String.valueOf(typeId), resultImageIds.toString(), lon, lat,
                "", "", "", "",
                "", "", "0", address, null);
    }

    /**
     * One entry is added per finished upload, in the order uploadResult is called, and that order
     * can differ from the order of imagePaths.
     */
    private ArrayList<String> resultImageIds = new ArrayList<>();

    /**
     * 上传图片
     */
    private void uploadImage() {
        loading();

        // Each path starts its own compress-and-upload without waiting for the previous one, and
        // the results are counted in uploadResult.
        for (String path : imagePaths) {
            upLoadChatImage("1", path);
        }
    }

    @Override
    public void uploadResult(ApiResponse<BaseRespon<UploadImageBean>> result) {
        // A 99999 code and a false result both add an empty entry, so a failed upload still counts
        // and the post goes out with the remaining images.
        if (result.code == 99999) {
            resultImageIds.add("");
        } else {
            BaseRespon<UploadImageBean> response = result.getBody();
            if (response.isResult()) {
                UploadImageBean data = response.getData();
                resultImageIds.add(data.getId());
            } else {
                resultImageIds.add("");
            }
        }
        // For example, with 3 paths sendData runs on the third callback, whether or not that
        // upload succeeded.
        if (resultImageIds.size() == imagePaths.size()) {
            //全部图片上传结束后发送
            sendData();
        }
    }

    @Override
    public void submitSuccess(int a) {
        // Without an indexType the general refresh broadcast is sent. Otherwise only
        // indexType "02" sends the category broadcast, and other values send none. The screen
        // closes in every case.
        if (!YJUtils.isBlankOrNull(indexType)) {
            if (indexType.equals("02")) {
                Intent intent = new Intent();
                intent.setAction("com.yunjin.panduola.refresh.category_dynamic_result");
                intent.putExtra("TaskDoneBean", a);
                mContext.sendBroadcast(intent);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("com.yunjin.panduola.refresh.dynamic_result");
            intent.putExtra("TaskDoneBean", a);
            mContext.sendBroadcast(intent);
        }
        finish();
    }

    @Override
    public void showReleaseParam(ReleaseParamBean releaseParam) {
        mViewBinding.tvJsContent.setText(releaseParam.getDynamicWarn());
    }

    /**
     * 压缩后执行上传
     *
     * @param type
     * @param path
     */
    private void upLoadChatImage(String type, String path) {
        // Compression finishes in a callback, and only the compressed file is sent, under the form
        // field "upfile" with a name taken from FileUtil.getNewFileName.
        FileUtil.lubanFilezip(new File(path), file -> {
            RequestBody mimeType = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), file);
            MultipartBody.Part mPart = MultipartBody.Part.createFormData("upfile", FileUtil.getNewFileName(path), mimeType);
            mPresenter.uploadImage(mPart, type);
        });
    }

    @Override
    public void clickImageItemListener(int position, int currentPosition) {
        // Position 0 opens the multi-select picker with the camera shown. Any other position
        // previews the current list, starting at currentPosition.
        if (position == 0) {
            PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
            intent.setStringType("03");
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true); // 是否显示拍照
            // For example, with 4 images already chosen the picker allows 5 more, which keeps the
            // total at 9.
            intent.setMaxTotal(9 - imagePaths.size());// 最多选择照片数量
            intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {
            PreviewImagesActivity.startAct(this, currentPosition, imagePaths);
        }
    }

    @Override
    public void deleteImageListener(int pos) {
        // pos indexes imagePaths directly. The whole grid is refreshed because every later item
        // moves one place earlier.
        imagePaths.remove(pos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and leave both the image list and the address unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    executeImagePath(data.getStringArrayListExtra("select_result"));
                    break;
                case USER_MAP:
                    //获取到了定位
                    String addressName = data.getStringExtra("addressName");
                    String address = data.getStringExtra("address");
                    // The place is shown as the name, three spaces, then the full address, and
                    // judgment later sends this combined text as the address.
                    mViewBinding.tvAdress.setText(addressName + "   " + address);

                    break;
            }
        }
    }

    /**
     * 注册广播
     */
    private void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(mDynamicPhoto);
        Util.registerReceiver(this, mReceiver, filter);
    }


    /**
     * 广播接受者
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Picks that arrive by broadcast are appended in the same way as picker results,
            // through executeImagePath.
            if (action.equals(mDynamicPhoto)) {
                ArrayList<String> ListExtra = intent.getStringArrayListExtra("select_result");
                executeImagePath(ListExtra);
            }
        }
    };

    /**
     * 更新
     *
     * @param imagePaths
     */
    private void executeImagePath(ArrayList<String> imagePaths) {
        if (null != imagePaths && !imagePaths.isEmpty()) {
            // New paths are appended after the existing ones, so earlier choices keep their
            // positions. At 9 the add tile goes, so the whole grid is refreshed.
            this.imagePaths.addAll(imagePaths);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is set to null after unregistering so a second pass through onDestroy does
        // not unregister it again.
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        // After these steps imagePaths is null, so no later callback may use it.
        mViewBinding.mRecycleView.setAdapter(null);
        mAdapter.exit();
        mAdapter = null;
        imagePaths.clear();
        imagePaths = null;
        super.onDestroy();
    }
}
